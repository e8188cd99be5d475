/*
 * Holds a decoded points-mall order list: data wraps order_list, and each order carries a goods
 * snapshot, a quantity, a points value, a creation time, a shipping state and carrier details.
 * Every field is text, so the status branch compares strings and any arithmetic parses first. The
 * accessors return stored references, and nothing is derived.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Points mall orders (data.order_list).
 */
public class OrderListActivityBean {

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
     * Orders under order_list.
     */
    public static class DataBean {

        /**
         * Null or empty when there are no orders; check for both before reading entries.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        /**
         * One order. send_status "1" shipped, "3" refunded, anything else not shipped yet.
         */
        public static class OrderListBean {

            private String id;
            private String order_sn;
            private String goods_name;
            private String goods_image;
            /**
             * goods_num and goods_score are both text; if goods_score is a unit price, "2" and
             * "150" parse to a total of 300.
             */
            private String goods_num;
            private String goods_score;
            private String createtime;
            /**
             * Branch with "1".equals(s), then "3".equals(s), then the not-shipped case. A null
             * status also lands in that last branch, so a missing status shows as not shipped.
             */
            private String send_status;
            /**
             * Carrier name, tracking code and shipping time; nothing here ties them to
             * send_status, so a display must guard them against null or empty in any state.
             */
            private String shipping_name;
            private String shipping_code;
            private String shipping_time;

            public String getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_score() {
                return goods_score;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getSend_status() {
                return send_status;
            }

            public String getShipping_name() {
                return shipping_name;
            }

            public String getShipping_code() {
                return shipping_code;
            }

            public String getShipping_time() {
                return shipping_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public void setGoods_score(String goods_score) {
                this.goods_score = goods_score;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setSend_status(String send_status) {
                this.send_status = send_status;
            }

            public void setShipping_name(String shipping_name) {
                this.shipping_name = shipping_name;
            }

            public void setShipping_code(String shipping_code) {
                this.shipping_code = shipping_code;
            }

            public void setShipping_time(String shipping_time) {
                this.shipping_time = shipping_time;
            }
        }
    }
}
