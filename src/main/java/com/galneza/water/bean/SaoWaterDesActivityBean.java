/*
 * Holds the decoded device response for a scanned code: DataBean carries the device type and name,
 * the dealer phone and a list of exchange options, each holding only a points price. The bean does
 * no checking; callers read getData(), then the device fields and getWater_list().
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Scanned device info, with the points-for-water options under water_list.
 */
public class SaoWaterDesActivityBean {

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
     * The device and its exchange options.
     */
    public static class DataBean {

        /**
         * Text, so compare it with equals.
         */
        private String device_type;
        private String device_name;
        /**
         * Kept as a String so that leading zeros and a plus sign survive.
         */
        private String agent_phone;
        /**
         * Null or empty means there are no exchange options, so check the size before indexing.
         */
        private List<WaterListBean> water_list;

        public String getDevice_type() {
            return device_type;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getAgent_phone() {
            return agent_phone;
        }

        public List<WaterListBean> getWater_list() {
            return water_list;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public void setAgent_phone(String agent_phone) {
            this.agent_phone = agent_phone;
        }

        public void setWater_list(List<WaterListBean> water_list) {
            this.water_list = water_list;
        }

        /**
         * One exchange option; price_score is the points it costs.
         */
        public static class WaterListBean {

            /**
             * Text such as "20"; parse it before comparing it with a balance, and a balance of 15
             * gives 15, which is less than 20.
             */
            private String price_score;

            public String getPrice_score() {
                return price_score;
            }

            public void setPrice_score(String price_score) {
                this.price_score = price_score;
            }
        }
    }
}
