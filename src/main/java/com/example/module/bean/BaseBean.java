package com.example.module.bean;

/**
 * The server's reply envelope {code, msg, data}; code "0" means success.
 */
public class BaseBean<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseBean{code='" + code + "', msg='" + msg + "', data=" + data + "}";
    }
}
