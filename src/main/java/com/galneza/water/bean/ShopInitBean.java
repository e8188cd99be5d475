/*
 * Maps the shop init reply as nested holders: the envelope's data wraps a TemplateBean, whose user
 * is a ShopInitUserBean. The menu blocks are reached through getData().getTemplate().getUser().
 * Any step can be null, so callers guard every level.
 */
package com.galneza.water.bean;

/**
 * Shop init response; data.template.user holds the "mine" menu blocks.
 */
public class ShopInitBean {

    /**
     * As in the other replies, code defaults to 0 when the key is missing, while msg, time and
     * data default to null.
     */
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
     * Wraps the page template.
     */
    public static class DataBean {

        /**
         * Only template is mapped from data.
         */
        private TemplateBean template;

        public TemplateBean getTemplate() {
            return template;
        }

        public void setTemplate(TemplateBean template) {
            this.template = template;
        }

        /**
         * user is null when the template has no user section.
         */
        public static class TemplateBean {

            private ShopInitUserBean user;

            public ShopInitUserBean getUser() {
                return user;
            }

            public void setUser(ShopInitUserBean user) {
                this.user = user;
            }
        }
    }
}
