/*
 * Holds a decoded lease-goods response whose data is a list of items rather than a wrapper object,
 * so callers index data directly. Each item carries its id, name, price and thumbnail as text.
 * Nothing here parses or checks those values, and the setters store references unchanged.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Lease goods of one type; data is an array.
 */
public class HydrogenEngineLeaseBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Null and empty both mean there are no items, but only the empty list can be asked for its
     * size without a null check.
     */
    private List<DataHydrogenEngineLeaseBeanDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public List<DataHydrogenEngineLeaseBeanDTO> getData() {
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

    public void setData(List<DataHydrogenEngineLeaseBeanDTO> data) {
        this.data = data;
    }

    /**
     * One lease item. money is the monthly price as text.
     */
    public static class DataHydrogenEngineLeaseBeanDTO {

        /**
         * Text here, unlike the int id in the tab category bean, so compare it with equals rather
         * than ==.
         */
        private String id;
        private String name;
        /**
         * Stored as a String, so any arithmetic needs parsing first; a value such as "99.00"
         * parses as a double, not an int.
         */
        private String money;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
