/*
 * A read-only serializable record of one withdrawal; all three fields are strings returned as
 * received, none of them parsed.
 */
package com.belvira.cn.bean;

import java.io.Serializable;

/** A withdrawal, with texts as shown. */
public class WithdrawRecordBean implements Serializable {
    private String alipay;
    private String amount;
    private String createTime;

    public String getAlipay() {
        return alipay;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
