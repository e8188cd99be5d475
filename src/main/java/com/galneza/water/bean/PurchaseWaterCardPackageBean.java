/*
 * Holds a code, a message and a time around a page of entries. DataDTO carries int counters and a
 * list of DataDTO2 items. Each item stores its amounts as Strings and its coupon and createtime as
 * ints. Each item also has an isSelect flag that the other fields never read or set. Nothing is
 * computed here; getters return stored values and setters overwrite them.
 */
package com.galneza.water.bean;

import java.util.List;

public class PurchaseWaterCardPackageBean {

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
     * All four counters are ints and read as 0 when unset. No check ties current_page to last_page
     * or total to the list size.
     */
    public static class DataDTO {

        private int total;
        private int per_page;
        private int current_page;
        private int last_page;
        private List<DataDTO2> data;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataDTO2> getData() {
            return data;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataDTO2> data) {
            this.data = data;
        }

        public static class DataDTO2 {

            private int id;
            private String name;
            private String remark;
            /**
             * An int, so it cannot exceed 2147483647. Any unit of time is left to the caller.
             */
            private int createtime;
            /**
             * card_money, give_money and pay_money are Strings. Parse them before adding; for
             * example "100" plus "20" as text joins to "10020", not 120.
             */
            private String card_money;
            private String give_money;
            /**
             * An int count or id that reads as 0 when unset.
             */
            private int coupon;
            private String pay_money;
            /**
             * Starts false for every new item. The isSelect/setSelect accessor pair follows the
             * boolean naming pattern, so the property name is select.
             */
            private boolean isSelect;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public int getCreatetime() {
                return createtime;
            }

            public String getCard_money() {
                return card_money;
            }

            public String getGive_money() {
                return give_money;
            }

            public int getCoupon() {
                return coupon;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setCard_money(String card_money) {
                this.card_money = card_money;
            }

            public void setGive_money(String give_money) {
                this.give_money = give_money;
            }

            public void setCoupon(int coupon) {
                this.coupon = coupon;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
