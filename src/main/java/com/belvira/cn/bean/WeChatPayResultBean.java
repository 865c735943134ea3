/*
 * A read-only serializable holder for the fields of a WeChat pay request, filled by Gson from the
 * order's response and read back through getters.
 */
package com.belvira.cn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The order's parameters for the WeChat pay request. */
public class WeChatPayResultBean implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so Gson maps the JSON key "package" onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
