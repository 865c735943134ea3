package com.belvira.cn.bean;

/** An IM custom message as the server sends it: type tells what body holds. */
public class IMBaseBean<T> {
    private String type;
    private T body;

    public String getType() {
        return type;
    }

    public T getBody() {
        return body;
    }
}
