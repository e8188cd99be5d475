/*
 * Models the voucher list response: the outer bean carries code, msg and time, DataDTO holds the
 * voucher list under data, and each DataDTO2 is one voucher. Besides the server's fields a voucher
 * has select, whose only writer in this class is setSelect.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Delivery voucher list (data.data). select is kept on the client only and marks the chosen voucher.
 */
public class CouponListBean {

    private int code;
    private String msg;
    private String time;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Vouchers under data.
     */
    public static class DataDTO {

        /**
         * data appears at two levels: getData() on the outer bean gives this DataDTO, and
         * getData() here gives the voucher list.
         */
        private List<DataDTO2> data;

        public List<DataDTO2> getData() {
            return data;
        }

        public void setData(List<DataDTO2> data) {
            this.data = data;
        }

        /**
         * One voucher. select is not sent by the server and starts false.
         */
        public static class DataDTO2 {

            private String id;
            private String name;
            private String remark;
            /**
             * price is a string; any arithmetic needs parsing, which fails on null or non-numeric
             * text.
             */
            private String price;
            /**
             * A primitive boolean, so it starts false for every voucher; nothing here keeps only
             * one voucher selected.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getPrice() {
                return price;
            }

            public boolean isSelect() {
                return select;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Sets only this voucher; clearing the previous choice is up to the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
