package com.belvira.cn.bean;

/** Posted when the server freezes the logged-in account; message is the server's reason. */
public class AccountFrozenEvent {
    private String message;

    public String getMessage() {
        return message;
    }
}
