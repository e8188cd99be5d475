/*
 * Holds a decoded points-goods response whose one DataBean serves two calls: one fills the goods
 * fields and the other fills the exchange fields. A field the response does not set keeps its
 * default of null, so each reader must null-check the group it did not request. The address reuses
 * the row type from the address-list bean, so a change to that nested class changes this response
 * too. Every value except the address is text, and nothing here compares user_score with score.
 */
package com.galneza.water.bean;

/**
 * One points-mall item. Index/goodsinfo fills the goods fields of data; Index/payDetail fills the
 * exchange fields (total_score, user_score and the default address, which may be null).
 */
public class IntegralGoodsDesActivityBean {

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
     * Goods fields (id, name, image, score, stock, content as HTML) and exchange fields.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String image;
        /**
         * Price in points as text; with score "200" and user_score "150", parsing both gives 150,
         * which is less than 200.
         */
        private String score;
        /**
         * Text as well, so a numeric test needs parsing, and a missing key leaves it null rather
         * than "0".
         */
        private String stock;
        private String content;
        private String total_score;
        private String user_score;
        /**
         * Typed as the address-list row, so the same getters apply; it must be null-checked before
         * any field is read.
         */
        private AddressManageListActivityBean.DataBean.AddressListBean address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getScore() {
            return score;
        }

        public String getStock() {
            return stock;
        }

        public String getContent() {
            return content;
        }

        public String getTotal_score() {
            return total_score;
        }

        public String getUser_score() {
            return user_score;
        }

        public AddressManageListActivityBean.DataBean.AddressListBean getAddress() {
            return address;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public void setUser_score(String user_score) {
            this.user_score = user_score;
        }

        public void setAddress(AddressManageListActivityBean.DataBean.AddressListBean address) {
            this.address = address;
        }
    }
}
