/*
 * Submits authentication parameters as a string map; the view hears of success through
 * submitSuccess, which carries no data.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;

import java.util.HashMap;

public class VerifyUploadContract {

    public interface View extends IView {
        void submitSuccess();
    }

    public interface Presenter {
        void submitAuth(HashMap<String, String> params);
    }
}
