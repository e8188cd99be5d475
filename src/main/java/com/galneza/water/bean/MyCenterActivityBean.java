/*
 * Holds the decoded profile response: the user record and the full list of hobby tags, each
 * marking whether the user chose it. The getters return the stored list itself, so a tag edited
 * through it is the tag that a later serialization of that list sees. Gender, group and is_check
 * are all strings, so every test on them compares text.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * User profile: userinfo plus the hobby tags (is_check "1" = chosen). The hobby list is sent back
 * as JSON when the profile is saved.
 */
public class MyCenterActivityBean {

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
     * Profile and hobbies.
     */
    public static class DataBean {

        private UserinfoBean userinfo;
        /**
         * Returned by reference, so changing a tag's is_check changes this list itself.
         */
        private List<HobbyListBean> hobby_list;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public List<HobbyListBean> getHobby_list() {
            return hobby_list;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public void setHobby_list(List<HobbyListBean> hobby_list) {
            this.hobby_list = hobby_list;
        }

        /**
         * gender "1" is male; group "0" none, "1" permanent member, "2" ordinary member.
         */
        public static class UserinfoBean {

            private String username;
            private String avatar;
            private String mobile;
            /**
             * Test with "1".equals(gender); any other value, null included, falls to the other
             * branch.
             */
            private String gender;
            /**
             * Text code; "0", "1" and "2" are distinct strings, so a String switch works, but null
             * must be ruled out first because switching on null throws.
             */
            private String group;

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public String getGender() {
                return gender;
            }

            public String getGroup() {
                return group;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setGroup(String group) {
                this.group = group;
            }
        }

        /**
         * One hobby tag.
         */
        public static class HobbyListBean {

            /**
             * Kept as text, so it goes back unchanged when the list is serialized again.
             */
            private String id;
            private String name;
            /**
             * Toggle by setting "1" or "0"; a value such as "true" would read as not chosen under
             * a "1" test.
             */
            private String is_check;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIs_check() {
                return is_check;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }
        }
    }
}
