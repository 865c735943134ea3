/*
 * The reason and the target id arrive as extras from startReportActivity; the reason is shown in
 * the heading and sent again with the report. Submit passes my stored id, the target, the mobile,
 * the text and the reason to the presenter. Only a successful answer shows a toast and closes the
 * screen.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.contract.ReportContract;
import com.belvira.cn.presenter.ReportPresenter;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;

/** Reports a member for the reason picked, with what happened and my contact mobile. */
public class ReportActivity extends BaseMVPActivity<ReportPresenter> implements ReportContract.View {

    public static void startReportActivity(Context context, String reportItem, String targetId) {
        Intent intent = new Intent(context, ReportActivity.class);
        // Both keys are read back in initView, so their spelling must match.
        intent.putExtra("reportItem", reportItem);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        String reportItem = getIntent().getStringExtra("reportItem");
        ((TextView) findViewById(R.id.report_item_tv)).setText(getString(R.string.report_item, reportItem));
        EditText edtContent = findViewById(R.id.report_content_edt);
        EditText edtMobile = findViewById(R.id.report_mobile_edt);
        // Mobile and content are sent as typed, without trimming; empty boxes go as empty strings.
        findViewById(R.id.report_submit_tv).setOnClickListener(v -> presenter.reportUser(UserPreferenceUtil.getString("userId", ""),
                getIntent().getStringExtra("targetId"), edtMobile.getText().toString(), edtContent.getText().toString(), reportItem));
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast(R.string.report_success);
        // Closing happens only on success; a failed report keeps the form filled in.
        finish();
    }
}
