/*
 * Maps the delivery package reply. Here data is a list of DataDTO packages directly under the
 * envelope, not wrapped in an object as in the other replies.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Delivery packages; data is an array and may be empty.
 */
public class WaterDeliveryHomePackageBean {

    private int code;
    private String msg;
    private String time;
    /**
     * An empty array gives an empty list while a missing key leaves null, so callers check both
     * before calling get(0).
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public List<DataDTO> getData() {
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

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One package: barrel is the number of barrels it gives.
     */
    public static class DataDTO {

        private String id;
        private String name;
        private String remark;
        /**
         * price and barrel are text as received. For example, a package with price "30" and barrel
         * "2" gives 15 per barrel once the caller parses both, and a barrel of "0" would divide by
         * zero.
         */
        private String price;
        private String barrel;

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

        public String getBarrel() {
            return barrel;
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

        public void setBarrel(String barrel) {
            this.barrel = barrel;
        }
    }
}
