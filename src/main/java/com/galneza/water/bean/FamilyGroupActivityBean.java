/*
 * Plain mutable holders for a family group's data. The top-level object carries a code, a message,
 * a time and one DataBean, which pairs a single InfoBean summary with a List of ListBean member
 * entries. Every field is a String, including scores, counts and flags, and every method only
 * stores or returns a field.
 */
package com.galneza.water.bean;

import java.util.List;

public class FamilyGroupActivityBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Stays null until setData is called, so callers reaching getData().getInfo() or getList()
     * must check each level for null.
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
     * info and list are set independently, so nothing ties family_count to the list's size. A
     * count of "3" can sit beside a list of any length, or beside a null list.
     */
    public static class DataBean {

        private InfoBean info;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Summary values are text: a score of "120" or a family_count of "4" must be parsed before
         * any arithmetic. That parsing can fail on non-numeric or empty text.
         */
        public static class InfoBean {

            private String family_name;
            private String score;
            private String family_count;
            private String is_family;

            public String getFamily_name() {
                return family_name;
            }

            public String getScore() {
                return score;
            }

            public String getFamily_count() {
                return family_count;
            }

            public String getIs_family() {
                return is_family;
            }

            public void setFamily_name(String family_name) {
                this.family_name = family_name;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setFamily_count(String family_count) {
                this.family_count = family_count;
            }

            public void setIs_family(String is_family) {
                this.is_family = is_family;
            }
        }

        /**
         * One member entry. is_family appears both here and in InfoBean, and the two are stored
         * separately with no link between them. id is a String, so comparing ids needs equals
         * rather than ==.
         */
        public static class ListBean {

            private String id;
            private String username;
            private String avatar;
            private String total_score;
            private String family_time;
            private String is_family;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTotal_score() {
                return total_score;
            }

            public String getFamily_time() {
                return family_time;
            }

            public String getIs_family() {
                return is_family;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setTotal_score(String total_score) {
                this.total_score = total_score;
            }

            public void setFamily_time(String family_time) {
                this.family_time = family_time;
            }

            public void setIs_family(String is_family) {
                this.is_family = is_family;
            }
        }
    }
}
