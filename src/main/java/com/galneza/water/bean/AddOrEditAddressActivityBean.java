/*
 * Models the address detail response as three nested plain beans: the outer one carries code, msg
 * and time, DataBean holds info, and InfoBean is the address itself. Nothing here validates or
 * converts a value; every field is set and read as given.
 */
package com.galneza.water.bean;

/**
 * Address detail response (data.info); the add and update calls read only code and msg.
 */
public class AddOrEditAddressActivityBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Null until set, so getData().getInfo() needs a null check at each level.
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
     * Wraps the address under info.
     */
    public static class DataBean {

        /**
         * info is one address, not a list; DataBean holds nothing else.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * One address. is_default is "1" for the default address.
         */
        public static class InfoBean {

            /**
             * All six fields are strings, including id and the default flag, and they start as
             * null.
             */
            private String id;
            private String name;
            private String mobile;
            private String address;
            /**
             * address and address_detail are stored apart; nothing here joins them.
             */
            private String address_detail;
            /**
             * A string flag: compare with "1".equals(...) so a null value counts as not default.
             */
            private String is_default;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public String getIs_default() {
                return is_default;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }
        }
    }
}
