package com.belvira.cn.base;

/**
 * The server's answer to every request: code 200 is success, anything else carries the reason in
 * msg.
 */
public class BaseBean<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
