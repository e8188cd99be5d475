/*
 * Maps the lecture reply: a code, msg and time envelope whose DataBean holds a single url and a
 * list of ListBean lectures. The top-level url lets the first page open without walking the list,
 * while list drives any listing of all lectures.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Reply of hallLinkUrl (知识讲堂): data.url is the first lecture, data.list every lecture with its
 * page url.
 */
public class WaterDeliverySpeakBean {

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
     * Either member can be null when the reply omits it. url and list.get(0).getUrl() come from
     * separate keys, and this class does not keep them in step.
     */
    public static class DataBean {
        private String url;
        private List<ListBean> list;

        public String getUrl() {
            return url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * title, image and desc are display text; every field is a string stored unchanged.
         */
        public static class ListBean {
            private String id;
            private String title;
            private String image;
            /**
             * desc differs from the des used by ShareContentBean; each name follows its own reply,
             * so copying between them needs an explicit mapping.
             */
            private String desc;
            private String url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getDesc() {
                return desc;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
