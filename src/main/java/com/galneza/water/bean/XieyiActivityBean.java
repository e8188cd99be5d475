/*
 * Maps the agreement reply: a code, msg and time envelope whose DataBean holds the two agreement
 * texts and a phone number. The HTML is stored as raw text, so a caller must render it rather than
 * show the markup.
 */
package com.galneza.water.bean;

/**
 * Agreement texts (HTML) and the platform phone number.
 */
public class XieyiActivityBean {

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
     * agreement is the user agreement, privacy the privacy policy; abouttel may be empty.
     */
    public static class DataBean {

        /**
         * agreement and privacy come from separate keys, so a screen showing one type reads only
         * the matching getter.
         */
        private String agreement;
        private String privacy;
        /**
         * An empty abouttel is still non-null, so a caller tests it with TextUtils.isEmpty rather
         * than with a null check alone.
         */
        private String abouttel;

        public String getAgreement() {
            return agreement;
        }

        public String getPrivacy() {
            return privacy;
        }

        public String getAbouttel() {
            return abouttel;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public void setAbouttel(String abouttel) {
            this.abouttel = abouttel;
        }
    }
}
