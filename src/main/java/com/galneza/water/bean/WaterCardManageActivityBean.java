/*
 * Maps the water card reply: a code, msg and time envelope around one DataBean that describes the
 * user's card, balance, score and account. Almost every value arrives as a string, so callers
 * parse numbers such as money or score themselves and compare flags like watercard_open as
 * strings. Only aging_end_time is a long, so it can be compared with a time in seconds without
 * parsing.
 */
package com.galneza.water.bean;

/**
 * The user's water card (Watercard/index, Watercard/cardInfo).
 */
public class WaterCardManageActivityBean {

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
     * watercard_open and scan_open are "1" to show take-water and recharge; aging_type "1" is an
     * experience package ending at aging_end_time (unix seconds).
     */
    public static class DataBean {

        /**
         * Every string field defaults to null when absent. A flag test written as
         * "1".equals(getWatercard_open()) therefore stays null-safe, while
         * getWatercard_open().equals("1") would throw.
         */
        private String id;
        private String number;
        /**
         * money and score are kept as the text received. Converting them, for example with new
         * BigDecimal(money), is left to the caller and throws on null or empty input.
         */
        private String money;
        private String score;
        /**
         * scoreratio is stored as text like the others; no conversion between score and money
         * happens in this class.
         */
        private String scoreratio;
        private String watercard_open;
        private String scan_open;
        private String user_coupon_num;
        private String avatar;
        private String username;
        private String createtime;
        /**
         * aging_type is compared as a string. Only "1" marks the experience package, so any other
         * value, including null, means no package end time applies.
         */
        private String aging_type;
        private String aging_money;
        /**
         * Being a long, aging_end_time reads as 0 when the key is missing. As unix seconds it must
         * be multiplied by 1000 before use with System.currentTimeMillis(); for example 86400
         * becomes 86400000 ms.
         */
        private long aging_end_time;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getMoney() {
            return money;
        }

        public String getScore() {
            return score;
        }

        public String getScoreratio() {
            return scoreratio;
        }

        public String getWatercard_open() {
            return watercard_open;
        }

        public String getScan_open() {
            return scan_open;
        }

        public String getUser_coupon_num() {
            return user_coupon_num;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getAging_type() {
            return aging_type;
        }

        public String getAging_money() {
            return aging_money;
        }

        public long getAging_end_time() {
            return aging_end_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setScoreratio(String scoreratio) {
            this.scoreratio = scoreratio;
        }

        public void setWatercard_open(String watercard_open) {
            this.watercard_open = watercard_open;
        }

        public void setScan_open(String scan_open) {
            this.scan_open = scan_open;
        }

        public void setUser_coupon_num(String user_coupon_num) {
            this.user_coupon_num = user_coupon_num;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setAging_type(String aging_type) {
            this.aging_type = aging_type;
        }

        public void setAging_money(String aging_money) {
            this.aging_money = aging_money;
        }

        public void setAging_end_time(long aging_end_time) {
            this.aging_end_time = aging_end_time;
        }
    }
}
