package com.weldadex.network.func;

/**
 * Envelope of every server reply: code 0 is success, msg is the server's message and data the
 * payload (null when a success carries nothing).
 */
public class LogisStatusVo<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
