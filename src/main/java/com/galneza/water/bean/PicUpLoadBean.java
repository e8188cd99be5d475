/*
 * Holds a decoded upload response: data carries the stored file's location in two forms, url and
 * fullurl, both read through getData().
 */
package com.galneza.water.bean;

/**
 * File upload response; data.fullurl is the absolute address of the stored file.
 */
public class PicUpLoadBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Where the upload was stored.
     */
    public static class DataBean {

        /**
         * The two forms are different strings: fullurl is the absolute address, and url is the
         * other form the server returns, so pick one and use it consistently.
         */
        private String url;
        private String fullurl;

        public String getUrl() {
            return url;
        }

        public String getFullurl() {
            return fullurl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFullurl(String fullurl) {
            this.fullurl = fullurl;
        }
    }
}
