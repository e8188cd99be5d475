/*
 * Maps the invite-share reply: a code, msg and time envelope around a DataBean that holds the
 * share link and the poster image. Nothing is computed and every getter returns the stored value.
 * When data is absent, getData() is null, so callers check it before reading shareurl.
 */
package com.galneza.water.bean;

/**
 * Invite share info: shareurl goes into the QR code, image is the poster background.
 */
public class ShareErweimaActivityBean {

    /**
     * code is a primitive int, so a reply without it reads as 0 rather than null.
     */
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
     * Share link and poster.
     */
    public static class DataBean {

        private String shareurl;
        private String image;

        public String getShareurl() {
            return shareurl;
        }

        public String getImage() {
            return image;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
