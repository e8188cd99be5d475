/*
 * Models a response shaped as a numeric code, a message, a time string and one nested order
 * record, with a plain getter and setter for each field. No method validates or converts anything.
 * A fresh instance therefore holds 0 in each int and null in each string, and data stays null
 * until setters run.
 */
package com.galneza.water.bean;

/**
 * Outer envelope; getData returns null until setData is called, so callers must check it before
 * reading any order field.
 */
public class CreateOrderBean {

    /**
     * Kept as received; nothing here gives any particular value the meaning of success or failure.
     */
    private int code;
    private DataDTO data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Flat order record of thirteen fields: goods_id, goods_name, money, order_num and pay_type
     * are strings and the other eight are ints, all stored and returned without conversion.
     */
    public static class DataDTO {
        private int agent_id;
        private int createtime;
        private String goods_id;
        private String goods_name;
        /**
         * Money stays a string, so any sum or comparison needs parsing by the caller, and a null
         * or non-numeric value reaches that caller unchanged.
         */
        private String money;
        private String order_num;
        private int pay_status;
        private int pay_time;
        /**
         * A String here, while the delivery record stores a field of the same name as an int, so
         * values cannot be copied between the two types without conversion.
         */
        private String pay_type;
        private int type;
        private int updatetime;
        private int user_id;
        private int user_type;

        public int getAgent_id() {
            return agent_id;
        }

        public int getCreatetime() {
            return createtime;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getMoney() {
            return money;
        }

        public String getOrder_num() {
            return order_num;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getPay_time() {
            return pay_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public int getType() {
            return type;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }
    }
}
