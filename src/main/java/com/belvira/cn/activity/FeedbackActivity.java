/*
 * Collects feedback text and a contact entry, keeps a live character counter, and submits both
 * through the presenter with the stored user id. When submission succeeds, a toast is shown and
 * the screen closes.
 */
package com.belvira.cn.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.contract.FeedbackContract;
import com.belvira.cn.presenter.FeedbackPresenter;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;

/*
 * 反馈页面
 * */
public class FeedbackActivity extends BaseMVPActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.feedback_edt)
    EditText edtFeedback;

    @BindView(R.id.imput_amount_tv)
    TextView tvInputNum;

    @BindView(R.id.contact_edt)
    EditText edtContact;


    @Override
    protected void initView() {
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void feedbackSubmitSuccess() {
        // The toast is shown before finish, so the confirmation is still visible after the screen
        // closes.
        ToastUtils.showToast("提交成功");
        finish();
    }

    @OnTextChanged(value = R.id.feedback_edt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change and passes the current length and 72 into the edt_input_amount
        // format. For example, five typed characters pass 5 and 72. The input itself is not
        // limited here.
        tvInputNum.setText(getString(R.string.edt_input_amount, s.length(), 72));
    }

    @OnClick(R.id.submit_tv)
    public void submit() {
        // Both inputs are trimmed, so whitespace-only entries count as empty and are rejected
        // below.
        String feedbackStr = edtFeedback.getText().toString().trim();
        String contactStr = edtContact.getText().toString().trim();

        // Feedback is checked before contact, so only one prompt shows at a time and a missing
        // feedback text wins.
        if (TextUtils.isEmpty(feedbackStr)) {
            ToastUtils.showToast("请输入您的反馈或者建议");
            return;
        }

        if (TextUtils.isEmpty(contactStr)) {
            ToastUtils.showToast("请输入您的联系方式");
            return;
        }

        // Falls back to an empty id when none is stored, and the request is still sent.
        String userId = UserPreferenceUtil.getString("userId","");
        presenter.submitFeedback(userId,feedbackStr, contactStr);
    }
}
