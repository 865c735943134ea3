/*
 * Shows the incoming signature for editing, updates a length counter on each text change, and when
 * the title bar's right action is tapped returns the trimmed text with RESULT_OK and closes.
 */
package com.belvira.cn.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;
import com.belvira.cn.view.TitleBar;

/** Edits the signature given under "signature" and hands it back under the same key. */
public class SignatureActivity extends BaseActivity {
    public static final String SIGNATURE = "signature";
    /** The layout's maxLength. */
    private static final int MAX_LENGTH = 30;

    TitleBar titleBar;
    EditText edtSignature;
    TextView tvInputNum;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initView() {
        edtSignature.setText(getIntent().getStringExtra(SIGNATURE));
        titleBar.setOnRightTvClickListener(() -> {
            // Leading and trailing spaces are dropped before the text goes back, so "  hi "
            // returns as "hi".
            setResult(RESULT_OK, new Intent().putExtra(SIGNATURE, edtSignature.getText().toString().trim()));
            finish();
        });
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Formats the current length against 30; after typing 12 characters, 12 and 30 go into
        // edt_input_amount.
        tvInputNum.setText(getString(R.string.edt_input_amount, s.length(), MAX_LENGTH));
    }
}
