/*
 * The box is prefilled from the incoming extra, and a tap on the title's right text returns the
 * trimmed name. The clear icon's visibility tracks the text through onTextChanged, and clearInput
 * empties the box.
 */
package com.belvira.cn.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.view.TitleBar;

/** Edits the nickname given under "nickName" and hands it back under the same key. */
public class NicknameEditActivity extends BaseActivity {
    /**
     * One key for both directions: read from the incoming intent and written into the result.
     */
    public static final String NICK_NAME = "nickName";

    TitleBar titleBar;
    EditText edtNickName;
    ImageView ivClear;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_nickname_edit;
    }

    @Override
    protected void initView() {
        edtNickName.setText(getIntent().getStringExtra(NICK_NAME));
        titleBar.setOnRightTvClickListener(() -> {
            // Trimmed before use, so "  abc  " comes back as "abc"; blanks alone give the toast
            // and no result.
            String nickName = edtNickName.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showToast("请输入昵称");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(NICK_NAME, nickName));
            finish();
        });
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text hides the clear icon, and any character shows it.
        ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void clearInput() {
        edtNickName.setText("");
    }
}
