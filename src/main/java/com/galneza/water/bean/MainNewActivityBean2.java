/*
 * Holds an integer code, a message, a time string and one nested DataBean of text values. Every
 * field starts at its Java default (0 for code, null for the rest) and changes only through its
 * setter, so a reader must null-check data and each string before using it. Nothing here validates
 * or converts a value; the caller decides what each text means.
 */
package com.galneza.water.bean;

public class MainNewActivityBean2 {

    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from a real 0.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData is called. getData returns this same reference, so a change made through
     * it is seen by everyone holding this bean.
     */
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
     * Static nested, so it can be created without an enclosing MainNewActivityBean2. All seventeen
     * fields are Strings: three standalone values, then seven pairs in which a field X is matched
     * by a field XVersion.
     */
    public static class DataBean {

        /**
         * Kept as text even where a flag seems implied. Compare the string contents rather than
         * treating it as a boolean, and expect null when it was never set.
         */
        private String is_show;
        private String shop_status;
        private String task;
        /**
         * From here down, each name and its Version partner are separate fields with separate
         * accessors, so setting one never changes the other.
         */
        private String pingtaiVersion;
        private String pingtai;
        private String huaweiVersion;
        private String huawei;
        private String oppoVersion;
        private String oppo;
        private String vivoVersion;
        private String vivo;
        private String xiaomiVersion;
        private String xiaomi;
        private String baiduVersion;
        private String baidu;
        private String yingyongbaoVersion;
        private String yingyongbao;

        public String getIs_show() {
            return is_show;
        }

        public String getShop_status() {
            return shop_status;
        }

        public String getTask() {
            return task;
        }

        public String getPingtaiVersion() {
            return pingtaiVersion;
        }

        public String getPingtai() {
            return pingtai;
        }

        public String getHuaweiVersion() {
            return huaweiVersion;
        }

        public String getHuawei() {
            return huawei;
        }

        public String getOppoVersion() {
            return oppoVersion;
        }

        public String getOppo() {
            return oppo;
        }

        public String getVivoVersion() {
            return vivoVersion;
        }

        public String getVivo() {
            return vivo;
        }

        public String getXiaomiVersion() {
            return xiaomiVersion;
        }

        public String getXiaomi() {
            return xiaomi;
        }

        public String getBaiduVersion() {
            return baiduVersion;
        }

        public String getBaidu() {
            return baidu;
        }

        public String getYingyongbaoVersion() {
            return yingyongbaoVersion;
        }

        public String getYingyongbao() {
            return yingyongbao;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setShop_status(String shop_status) {
            this.shop_status = shop_status;
        }

        public void setTask(String task) {
            this.task = task;
        }

        public void setPingtaiVersion(String pingtaiVersion) {
            this.pingtaiVersion = pingtaiVersion;
        }

        public void setPingtai(String pingtai) {
            this.pingtai = pingtai;
        }

        public void setHuaweiVersion(String huaweiVersion) {
            this.huaweiVersion = huaweiVersion;
        }

        public void setHuawei(String huawei) {
            this.huawei = huawei;
        }

        public void setOppoVersion(String oppoVersion) {
            this.oppoVersion = oppoVersion;
        }

        public void setOppo(String oppo) {
            this.oppo = oppo;
        }

        public void setVivoVersion(String vivoVersion) {
            this.vivoVersion = vivoVersion;
        }

        public void setVivo(String vivo) {
            this.vivo = vivo;
        }

        public void setXiaomiVersion(String xiaomiVersion) {
            this.xiaomiVersion = xiaomiVersion;
        }

        public void setXiaomi(String xiaomi) {
            this.xiaomi = xiaomi;
        }

        public void setBaiduVersion(String baiduVersion) {
            this.baiduVersion = baiduVersion;
        }

        public void setBaidu(String baidu) {
            this.baidu = baidu;
        }

        public void setYingyongbaoVersion(String yingyongbaoVersion) {
            this.yingyongbaoVersion = yingyongbaoVersion;
        }

        public void setYingyongbao(String yingyongbao) {
            this.yingyongbao = yingyongbao;
        }
    }
}
