/*
 * Maps the water card ledger reply: a code, msg and time envelope whose DataBean carries one
 * OrdeListBean per ledger entry. Because the card action replies reuse this type, getData() can be
 * null there and must be checked before reading rows.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Water card ledger (data.orde_list, spelled so by the server); the card actions read only code and
 * msg.
 */
public class WaterCardManageActivityBean2 {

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
     * Ledger rows under orde_list.
     */
    public static class DataBean {

        /**
         * getOrde_list returns the stored list itself, not a copy, so changes made through it
         * reach this bean; it is null when the key is absent.
         */
        private List<OrdeListBean> orde_list;

        public List<OrdeListBean> getOrde_list() {
            return orde_list;
        }

        public void setOrde_list(List<OrdeListBean> orde_list) {
            this.orde_list = orde_list;
        }

        /**
         * One ledger row; card_money is the balance after it. status 2 rows are shown in the other
         * style.
         */
        public static class OrdeListBean {

            private String info;
            private String createtime;
            /**
             * status is an int, so a missing value reads as 0 and the row gets the ordinary style;
             * only 2 selects the other one.
             */
            private int status;
            /**
             * money and card_money are both kept as the text sent, with no sign or format imposed
             * here.
             */
            private String money;
            private String card_money;

            public String getInfo() {
                return info;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getStatus() {
                return status;
            }

            public String getMoney() {
                return money;
            }

            public String getCard_money() {
                return card_money;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setCard_money(String card_money) {
                this.card_money = card_money;
            }
        }
    }
}
