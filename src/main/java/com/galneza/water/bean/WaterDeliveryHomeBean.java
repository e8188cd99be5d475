/*
 * Holds a response envelope of int code, msg and time whose DataDTO payload pairs a richDesc
 * String with a list of BannerListDTO entries. Each entry mixes int fields, id and position, with
 * text fields, including position_text beside the numeric position, and nothing keeps the two in
 * step. The classes only store and return values, so an unset list is null, unset ints read 0 and
 * unset Strings are null.
 */
package com.galneza.water.bean;

import java.util.List;

public class WaterDeliveryHomeBean {

    /**
     * Unset code reads as 0, the same as an explicit 0, so a missing code cannot be detected from
     * this field alone.
     */
    private int code;
    private DataDTO data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataDTO {

        private String richDesc;
        /**
         * Stored as the reference passed to setBannerList, not a copy; null when never set, so
         * check before looping.
         */
        private List<BannerListDTO> bannerList;

        public String getRichDesc() {
            return richDesc;
        }

        public List<BannerListDTO> getBannerList() {
            return bannerList;
        }

        public void setRichDesc(String richDesc) {
            this.richDesc = richDesc;
        }

        public void setBannerList(List<BannerListDTO> bannerList) {
            this.bannerList = bannerList;
        }

        public static class BannerListDTO {

            private int id;
            private String title;
            private String image;
            /**
             * position and position_text are set independently: setPosition(2) leaves
             * position_text at whatever it held before, null if never set.
             */
            private int position;
            private String position_text;
            /**
             * content is stored exactly as given; no trimming, escaping or length check happens
             * here.
             */
            private String content;
            private String type_text;
            /**
             * Only a text form is held for this field; the class has no numeric or boolean
             * counterpart to test against.
             */
            private String is_delete_text;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public int getPosition() {
                return position;
            }

            public String getPosition_text() {
                return position_text;
            }

            public String getContent() {
                return content;
            }

            public String getType_text() {
                return type_text;
            }

            public String getIs_delete_text() {
                return is_delete_text;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setPosition_text(String position_text) {
                this.position_text = position_text;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setType_text(String type_text) {
                this.type_text = type_text;
            }

            public void setIs_delete_text(String is_delete_text) {
                this.is_delete_text = is_delete_text;
            }
        }
    }
}
