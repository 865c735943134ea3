/*
 * Inflates an input field and watches its text, reporting the code whenever the text reaches
 * exactly six characters. The listener can be set at any time, but a code completed before it was
 * set is not reported until the text changes again.
 */
package com.belvira.cn.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.belvira.cn.R;

/**
 * Input for the 6-digit SMS code; reports the code once all 6 digits are entered.
 */
public class SmsCodeView extends FrameLayout {

    private static final int CODE_LENGTH = 6;
    private InputCompleteListener inputCompleteListener;

    public SmsCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_sms_code_view, this, true);
        EditText edtCode = findViewById(R.id.sms_code_et);
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires again when the user edits and completes the code once more.
                if (s.length() == CODE_LENGTH && inputCompleteListener != null) {
                    // The code goes out as a String copy of the editable's current text.
                    inputCompleteListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void onComplete(String code);
    }
}
