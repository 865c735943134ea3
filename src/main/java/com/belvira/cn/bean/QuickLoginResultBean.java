package com.belvira.cn.bean;

/** The JSON the one-key login hands back: the carrier token the server exchanges for a login. */
public class QuickLoginResultBean {
    private String token;

    public String getToken() {
        return token;
    }
}
