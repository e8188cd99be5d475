/*
 * Maps the water kind list: a code, msg and time envelope whose DataDTO wraps a list of DataDTO2
 * entries under the key data again. The kinds are therefore read with getData().getData().
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Water kinds for delivery (data.data). selectItem is kept on the client only.
 */
public class WaterCateListBean {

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
     * Water kinds under data.
     */
    public static class DataDTO {

        /**
         * Same name as the outer field but one level down: this one is the list itself, and it is
         * null when the reply omits it.
         */
        private List<DataDTO2> data;

        public List<DataDTO2> getData() {
            return data;
        }

        public void setData(List<DataDTO2> data) {
            this.data = data;
        }

        /**
         * One water kind; price is per unit. selectItem is not sent by the server and starts false.
         */
        public static class DataDTO2 {

            private String id;
            private String name;
            /**
             * price is text as sent, so the caller computes any total after parsing. For example,
             * price "12.5" with 3 units gives 37.5, and parsing a null price throws.
             */
            private String price;
            private String unit;
            private String image;
            /**
             * selectItem is a primitive boolean, so every parsed entry starts false. Setting it
             * marks the entry on the client only, and parsing a fresh reply resets every entry to
             * false.
             */
            private boolean selectItem;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getUnit() {
                return unit;
            }

            public String getImage() {
                return image;
            }

            public boolean isSelectItem() {
                return selectItem;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setSelectItem(boolean selectItem) {
                this.selectItem = selectItem;
            }
        }
    }
}
