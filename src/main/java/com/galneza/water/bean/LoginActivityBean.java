/*
 * Holds a decoded login response: the result code and message sit at the top, and the user record
 * sits two levels down. The token and the user id are reached through getData().getUserinfo().
 * Either object is null when its key is absent, so the code and both nulls are checked before the
 * token is read.
 */
package com.galneza.water.bean;

/**
 * Login response; data.userinfo holds the session token and the user id.
 */
public class LoginActivityBean {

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
         * The logged-in user.
         */
        public static class UserinfoBean {

            /**
             * Held as a plain String exactly as received; nothing here trims, stores or hides it.
             */
            private String token;
            /**
             * Text, not a number, so comparisons use equals.
             */
            private String user_id;

            public String getToken() {
                return token;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
