/*
 * Holds a code, a message and a time around a DataBean that holds one list of RewardLogListBean
 * entries. Reaching an entry means calling getData, then getReward_log_list, and either call may
 * return null. Every entry field is a String, so ids, amounts and times must be parsed before any
 * numeric use.
 */
package com.galneza.water.bean;

import java.util.List;

public class ShareHistoryListActivityBean {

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

    public static class DataBean {
        /**
         * Null until setReward_log_list is called, and may be empty. The getter returns the stored
         * list itself, so changes made through it affect this bean.
         */
        private List<RewardLogListBean> reward_log_list;

        public List<RewardLogListBean> getReward_log_list() {
            return reward_log_list;
        }

        public void setReward_log_list(List<RewardLogListBean> reward_log_list) {
            this.reward_log_list = reward_log_list;
        }

        /**
         * Static nested, so it can be created without a DataBean. All nine fields are Strings,
         * including the id fields, num and createtime.
         */
        public static class RewardLogListBean {

            private String id;
            private String user_id;
            private String user_reward_id;
            private String user_reward_type;
            private String invite_user_id;
            /**
             * Text even though it may hold a number. For example, "5" must go through
             * Integer.parseInt to become 5, and a non-numeric value throws.
             */
            private String num;
            private String memo;
            private String createtime;
            private String username;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_reward_id() {
                return user_reward_id;
            }

            public String getUser_reward_type() {
                return user_reward_type;
            }

            public String getInvite_user_id() {
                return invite_user_id;
            }

            public String getNum() {
                return num;
            }

            public String getMemo() {
                return memo;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getUsername() {
                return username;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_reward_id(String user_reward_id) {
                this.user_reward_id = user_reward_id;
            }

            public void setUser_reward_type(String user_reward_type) {
                this.user_reward_type = user_reward_type;
            }

            public void setInvite_user_id(String invite_user_id) {
                this.invite_user_id = invite_user_id;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
