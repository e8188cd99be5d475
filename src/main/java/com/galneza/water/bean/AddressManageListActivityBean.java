/*
 * Models the address list response as nested plain beans: the outer one carries code, msg and
 * time, DataBean holds address_list, and each AddressListBean is one address with the same six
 * string fields as the detail bean. The class keeps the order it is given and does nothing itself
 * to put the default address first.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * User address list. The default address comes first; AddressListBean is also posted on the event bus
 * when an address is picked.
 */
public class AddressManageListActivityBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Null until set, so reaching the list needs a null check on data and on address_list.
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
     * Addresses under address_list.
     */
    public static class DataBean {

        /**
         * The list is stored and returned as is; getAddress_list gives the caller the same list,
         * so changes there change this bean.
         */
        private List<AddressListBean> address_list;

        public List<AddressListBean> getAddress_list() {
            return address_list;
        }

        public void setAddress_list(List<AddressListBean> address_list) {
            this.address_list = address_list;
        }

        /**
         * One address. is_default is "1" for the default address.
         */
        public static class AddressListBean {

            /**
             * All fields are strings with null defaults; id is a string too.
             */
            private String id;
            private String name;
            private String mobile;
            /**
             * address and address_detail are kept separate; nothing here joins them.
             */
            private String address;
            private String address_detail;
            /**
             * A string flag: compare with "1".equals(...) so a null value is treated as not
             * default.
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
