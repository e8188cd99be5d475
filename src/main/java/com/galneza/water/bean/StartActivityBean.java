/*
 * Maps only the envelope fields code, msg and time. With no data member, any payload in the reply
 * is not kept, and a missing code reads as 0.
 */
package com.galneza.water.bean;

/**
 * Token check response, read only for its code and msg.
 */
public class StartActivityBean {

    private int code;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
