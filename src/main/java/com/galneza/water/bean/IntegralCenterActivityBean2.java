/*
 * Holds a decoded points-ledger response: data wraps score_list, and each row pairs a memo and a
 * creation time with a signed score and a family_pid marker. Reading goes getData(), then
 * getScore_list(), then each row. The bean only stores and returns references, so reading the sign
 * and testing family_pid are left to the caller.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Points ledger (data.score_list).
 */
public class IntegralCenterActivityBean2 {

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
     * Ledger rows under score_list.
     */
    public static class DataBean {

        /**
         * The field keeps the snake_case key name, so its accessors are getScore_list and
         * setScore_list.
         */
        private List<ScoreListBean> score_list;

        public List<ScoreListBean> getScore_list() {
            return score_list;
        }

        public void setScore_list(List<ScoreListBean> score_list) {
            this.score_list = score_list;
        }

        /**
         * One ledger row. score carries its sign, e.g. "+5" or "-3"; family_pid "0" means the
         * points are the user's own.
         */
        public static class ScoreListBean {

            private String memo;
            private String createtime;
            /**
             * Kept as text so the sign survives for display; Integer.parseInt accepts a leading
             * plus, so "+5" parses to 5 and "-3" to -3.
             */
            private String score;
            /**
             * A String, so the test is "0".equals(family_pid), which also returns false rather
             * than throwing when the value is null.
             */
            private String family_pid;

            public String getMemo() {
                return memo;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getScore() {
                return score;
            }

            public String getFamily_pid() {
                return family_pid;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setFamily_pid(String family_pid) {
                this.family_pid = family_pid;
            }
        }
    }
}
