/*
 * Holds a code, a message and a time around one DataBean of six text fields. Every value is a
 * String that is null until its setter runs. Nothing is parsed, compared or checked in this class.
 */
package com.galneza.water.bean;

public class SettingActivityBean {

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
     * Static nested; version and newversion are both plain text. Ordering them needs parsing,
     * because a string comparison puts "10" before "9".
     */
    public static class DataBean {

        private String id;
        private String version;
        private String downloadurl;
        private String content;
        private String newversion;
        /**
         * A String, not a boolean. Test its contents and allow for null.
         */
        private String enforce;

        public String getId() {
            return id;
        }

        public String getVersion() {
            return version;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getContent() {
            return content;
        }

        public String getNewversion() {
            return newversion;
        }

        public String getEnforce() {
            return enforce;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNewversion(String newversion) {
            this.newversion = newversion;
        }

        public void setEnforce(String enforce) {
            this.enforce = enforce;
        }
    }
}
