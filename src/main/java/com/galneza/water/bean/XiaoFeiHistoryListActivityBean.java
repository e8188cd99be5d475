/*
 * Maps one page of spending records: a code, msg and time envelope whose DataBean holds
 * recharge_list, one RechargeListBean per record. Only the page received is kept; no page index or
 * total is stored.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Spending records, paged (data.recharge_list).
 */
public class XiaoFeiHistoryListActivityBean {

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
     * Records under recharge_list.
     */
    public static class DataBean {

        /**
         * The list is returned without copying. An empty page gives an empty list and a missing
         * key gives null, which callers handle before appending.
         */
        private List<RechargeListBean> recharge_list;

        public List<RechargeListBean> getRecharge_list() {
            return recharge_list;
        }

        public void setRecharge_list(List<RechargeListBean> recharge_list) {
            this.recharge_list = recharge_list;
        }

        /**
         * One record; createtime is display text, money is in yuan.
         */
        public static class RechargeListBean {

            private String info;
            private String createtime;
            /**
             * money is yuan as text, so summing records means parsing each one; for example "1.50"
             * and "2.25" give 3.75. A null entry must be skipped first.
             */
            private String money;

            public String getInfo() {
                return info;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getMoney() {
                return money;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
