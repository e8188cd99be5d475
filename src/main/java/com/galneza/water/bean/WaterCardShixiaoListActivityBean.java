/*
 * Maps one page of the lost or unbound card list: a code, msg and time envelope whose DataBean
 * holds card_list, one CardListBean per card. The bean holds only the page received and has no
 * page number or total of its own.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Lost or unbound water cards, paged (data.card_list).
 */
public class WaterCardShixiaoListActivityBean {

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
     * Cards under card_list.
     */
    public static class DataBean {

        /**
         * The stored list is returned as it is. An empty page gives an empty list while a missing
         * key gives null, so callers test for both before deciding there are no more pages.
         */
        private List<CardListBean> card_list;

        public List<CardListBean> getCard_list() {
            return card_list;
        }

        public void setCard_list(List<CardListBean> card_list) {
            this.card_list = card_list;
        }

        /**
         * One card; number opens its old-card screen.
         */
        public static class CardListBean {

            private String id;
            /**
             * number is the value passed on when a card is opened; money and createtime are
             * display text kept as received.
             */
            private String number;
            private String money;
            private String createtime;

            public String getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            public String getMoney() {
                return money;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
