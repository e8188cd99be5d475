/*
 * Wraps a single detail record, not a list, in the same envelope of status code, message and time.
 * The record is a static nested class of plain fields with getters and setters, and no value is
 * validated or derived here.
 */
package com.galneza.water.bean;

import java.util.List;

public class HydrogenEngineLeaseDetailedBean {

    /**
     * As a primitive int, code reads 0 when never set.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * data is null until setData is called, so callers must check it before reading any detail
     * field.
     */
    private DataHydrogenEngineLeaseDetailedBeanDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataHydrogenEngineLeaseDetailedBeanDTO getData() {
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

    public void setData(DataHydrogenEngineLeaseDetailedBeanDTO data) {
        this.data = data;
    }

    public static class DataHydrogenEngineLeaseDetailedBeanDTO {

        private int id;
        private String name;
        /**
         * min_duration is stored as given; nothing here compares it against any other value.
         */
        private int min_duration;
        /**
         * money and deposit are Strings, so they must be parsed before arithmetic; nothing here
         * adds or checks them.
         */
        private String money;
        private String deposit;
        /**
         * status is an int with a separate status_text String; setting one does not update the
         * other.
         */
        private int status;
        /**
         * createtime is an int here, so any value must fit in 32 bits, at most 2147483647.
         */
        private int createtime;
        private String content;
        private String status_text;
        /**
         * atlas holds the list reference passed to setAtlas, not a copy, and is null until set.
         */
        private List<String> atlas;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getMin_duration() {
            return min_duration;
        }

        public String getMoney() {
            return money;
        }

        public String getDeposit() {
            return deposit;
        }

        public int getStatus() {
            return status;
        }

        public int getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public String getStatus_text() {
            return status_text;
        }

        public List<String> getAtlas() {
            return atlas;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMin_duration(int min_duration) {
            this.min_duration = min_duration;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public void setAtlas(List<String> atlas) {
            this.atlas = atlas;
        }
    }
}
