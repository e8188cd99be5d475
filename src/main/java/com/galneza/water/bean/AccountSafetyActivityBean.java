/*
 * Models the account security response as nested beans: the outer bean carries code, msg and time,
 * data wraps userinfo, and userinfo holds the mobile and WeChat fields. Every class is plain
 * fields with getters and setters.
 */
package com.galneza.water.bean;

/**
 * Account security state from User/index: the bound mobile and whether a WeChat account is bound
 * (is_wechat "1").
 */
public class AccountSafetyActivityBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Null until set; callers reading getData().getUserinfo() must handle either level being null.
     */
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
     * Wraps userinfo.
     */
    public static class DataBean {

        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * The logged-in user's mobile and WeChat binding.
         */
        public static class UserinfoBean {

            private String mobile;
            /**
             * A string flag, not a boolean: "1" means bound, so compare with "1".equals(...) to
             * cover a null value.
             */
            private String is_wechat;
            /**
             * A plain string with no link to is_wechat in this class; nothing here checks that the
             * two agree.
             */
            private String wechat_nickname;

            public String getMobile() {
                return mobile;
            }

            public String getIs_wechat() {
                return is_wechat;
            }

            public String getWechat_nickname() {
                return wechat_nickname;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setIs_wechat(String is_wechat) {
                this.is_wechat = is_wechat;
            }

            public void setWechat_nickname(String wechat_nickname) {
                this.wechat_nickname = wechat_nickname;
            }
        }
    }
}
