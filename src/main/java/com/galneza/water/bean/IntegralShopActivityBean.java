/*
 * Holds one page of decoded points-mall goods: data wraps goods_list, and each entry gives an id,
 * an image, a name and a score. The bean has no page number or total, so any paging state is kept
 * by its caller. The accessors only store and return references.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Points mall goods, paged (data.goods_list).
 */
public class IntegralShopActivityBean {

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
     * Goods under goods_list.
     */
    public static class DataBean {

        /**
         * Each decoded response holds its own list, and the setter keeps the reference passed in
         * rather than copying it.
         */
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One goods item; id opens its detail screen, score is its price in points.
         */
        public static class GoodsListBean {

            /**
             * Text, not an int, so compare it with equals.
             */
            private String id;
            private String image;
            private String name;
            /**
             * Text such as "300"; parse it before any sum or comparison.
             */
            private String score;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
