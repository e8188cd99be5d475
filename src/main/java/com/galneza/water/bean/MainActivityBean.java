/*
 * Holds a decoded reward response whose only payload is the granted points count under data.score,
 * read through getData().getScore().
 */
package com.galneza.water.bean;

/**
 * Reward response; data.score is the number of points just granted.
 */
public class MainActivityBean {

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
     * Granted points.
     */
    public static class DataBean {

        /**
         * Text, so parse it before adding it to a total; "10" added to 90 gives 100.
         */
        private String score;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
