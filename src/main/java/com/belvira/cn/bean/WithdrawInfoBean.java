package com.belvira.cn.bean;

import java.io.Serializable;

/** My withdrawal account and the integral and money I may withdraw. */
public class WithdrawInfoBean implements Serializable {
    private String realName;
    private String account;
    private String integral;
    private String amount;

    public String getRealName() {
        return realName;
    }

    public String getAccount() {
        return account;
    }

    public String getIntegral() {
        return integral;
    }

    public String getAmount() {
        return amount;
    }
}
