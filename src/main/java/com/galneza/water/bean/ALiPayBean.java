/*
 * Holds the Alipay pay-request response as four plain fields with getters and setters and no logic
 * of its own.
 */
package com.galneza.water.bean;

/**
 * Alipay pay request response; data is the signed order string handed to the Alipay SDK.
 */
public class ALiPayBean {

    /**
     * code stays 0 and the three strings null until their setters run.
     */
    private int code;
    private String msg;
    private String time;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public String getData() {
        return data;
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

    public void setData(String data) {
        this.data = data;
    }
}
