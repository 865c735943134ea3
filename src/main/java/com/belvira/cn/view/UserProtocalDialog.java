package com.belvira.cn.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.belvira.cn.R;
import com.belvira.cn.util.ConfigPreferenceUtil;

/**
 * Summary of the user agreement and privacy policy shown before first use. Agreeing is stored so
 * the dialog is not shown again; disagreeing closes the calling activity.
 */
public class UserProtocalDialog extends Dialog {

    // Dialog wraps its context in a theme wrapper, so the activity is kept here.
    private final Context context;
    private MyClickListener myClickListener;

    public UserProtocalDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_protocal);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Back or an outside tap must not skip the choice.
        setCancelable(false);

        findViewById(R.id.protocal_agree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigPreferenceUtil.getInstance().putBoolean("showProtocalDialog", false);
                dismiss();
                if (myClickListener != null) {
                    myClickListener.agree();
                }
            }
        });
        findViewById(R.id.protocal_disagree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (UserProtocalDialog.this.context instanceof Activity) {
                    ((Activity) UserProtocalDialog.this.context).finish();
                }
            }
        });
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        void agree();
    }
}
