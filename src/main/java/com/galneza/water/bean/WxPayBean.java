/*
 * Maps the pay-order reply: a code, msg and time envelope whose DataDTO carries the signed fields
 * for one WeChat payment. The values are stored as received and never altered, because the sign
 * covers them and changing any one of them would break the match.
 */
package com.galneza.water.bean;

/**
 * WeChat pay parameters for an order; handed to the WeChat SDK as they are.
 */
public class WxPayBean {

    private int code;
    private String msg;
    private String time;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The signed pay request fields.
     */
    public static class DataDTO {

        /**
         * partnerid, prepayid, noncestr and timestamp are all strings, timestamp included, so no
         * numeric conversion can reformat them.
         */
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * sign is computed by the server over the other fields; it is not checked or recomputed
         * here.
         */
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
