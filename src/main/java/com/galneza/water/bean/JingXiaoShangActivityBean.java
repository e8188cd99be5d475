/*
 * Holds a decoded dealer response: data carries an optional agent_info object and a second msg key
 * holding the description. Reading the dealer name takes two null checks, getData() and then
 * getAgent_info(), before getUsername() is called.
 */
package com.galneza.water.bean;

/**
 * Dealer info. data.agent_info is null when no dealer is bound; data.msg is an HTML
 * description, apart from the top-level msg.
 */
public class JingXiaoShangActivityBean {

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
     * The bound dealer and the description text.
     */
    public static class DataBean {

        /**
         * A null here, not an empty username, is what marks the unbound case.
         */
        private AgentInfoBean agent_info;
        /**
         * Shares its name with the outer msg field but lives on DataBean, so data.getMsg() and the
         * response's own getMsg() return different strings.
         */
        private String msg;

        public AgentInfoBean getAgent_info() {
            return agent_info;
        }

        public String getMsg() {
            return msg;
        }

        public void setAgent_info(AgentInfoBean agent_info) {
            this.agent_info = agent_info;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * The dealer.
         */
        public static class AgentInfoBean {

            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
