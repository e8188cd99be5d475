/*
 * Holds a response envelope of int code, msg and time around a DataBean payload, which carries a
 * buy_notice String, a list of GroupListBean entries and one UserinfoBean. Every method only reads
 * or writes one field, so any check of code or of the nested values is left to callers. With Java
 * defaults, an unset code reads as 0 and unset objects and lists as null.
 */
package com.galneza.water.bean;

import java.util.List;

public class VipCenterActivityBean {

    /**
     * An envelope whose code was never set cannot be told apart from one carrying 0.
     */
    private int code;
    private DataBean data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBean {

        private String buy_notice;
        /**
         * Null rather than empty when never set, and kept by reference without copying; check for
         * null before iterating.
         */
        private List<GroupListBean> group_list;
        private UserinfoBean userinfo;

        public String getBuy_notice() {
            return buy_notice;
        }

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setBuy_notice(String buy_notice) {
            this.buy_notice = buy_notice;
        }

        public void setGroup_list(List<GroupListBean> group_list) {
            this.group_list = group_list;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public static class GroupListBean {

            /**
             * Every field here, including money, origin_money and num, is a String, so comparing
             * or adding amounts needs parsing first; compared as text, "10" sorts before "9.90"
             * because '1' precedes '9'.
             */
            private String agent_id;
            /**
             * id and agent_id are Strings here, unlike the int ids in the other holders, so
             * equality must use equals rather than ==.
             */
            private String id;
            private String money;
            private String name;
            private String num;
            private String origin_money;

            public String getAgent_id() {
                return agent_id;
            }

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getOrigin_money() {
                return origin_money;
            }

            public void setAgent_id(String agent_id) {
                this.agent_id = agent_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setOrigin_money(String origin_money) {
                this.origin_money = origin_money;
            }
        }

        /**
         * endtime is a String, so any date comparison needs parsing by the caller; group and
         * user_group are separate fields and nothing here keeps them consistent.
         */
        public static class UserinfoBean {

            private String avatar;
            private String endtime;
            private String group;
            private String user_group;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getGroup() {
                return group;
            }

            public String getUser_group() {
                return user_group;
            }

            public String getUsername() {
                return username;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public void setUser_group(String user_group) {
                this.user_group = user_group;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
