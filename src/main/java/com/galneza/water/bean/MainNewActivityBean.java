/*
 * Holds the decoded home-screen response: DataBean groups an optional user summary, an optional
 * pop-up, a banner list and a points-goods list, each in its own nested class. Each part is read
 * through its own getter, and none depends on another. userinfo and pop_up need null checks, while
 * the two lists are read by size. Nothing is derived, and every getter returns what its setter
 * stored.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Home data: user summary (null for guests), optional pop-up, banner list and points goods.
 */
public class MainNewActivityBean {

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
     * adv_list should be sent as an empty list rather than left out.
     */
    public static class DataBean {

        /**
         * A null here is the only guest signal in the bean; there is no separate login flag.
         */
        private UserinfoBean userinfo;
        /**
         * When this is null there is no dialog to show.
         */
        private DialogHomeBean pop_up;
        /**
         * An empty list and a null list differ: size() returns 0 on the first and throws
         * NullPointerException on the second.
         */
        private List<AdvListBean> adv_list;
        /**
         * These entries have no id field, unlike the entries of the points-mall goods bean.
         */
        private List<GoodsListBean> goods_list;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public DialogHomeBean getPop_up() {
            return pop_up;
        }

        public List<AdvListBean> getAdv_list() {
            return adv_list;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public void setPop_up(DialogHomeBean pop_up) {
            this.pop_up = pop_up;
        }

        public void setAdv_list(List<AdvListBean> adv_list) {
            this.adv_list = adv_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * haveUnread is a JSON boolean; agent_type is passed on to the water delivery screen.
         */
        public static class UserinfoBean {

            private String avatar;
            private String score;
            /**
             * Primitive boolean, so an instance where it was never set reads false.
             */
            private boolean haveUnread;
            /**
             * Primitive int, so a missing value reads 0 and cannot be told apart from a real type
             * 0.
             */
            private int agent_type;

            public String getAvatar() {
                return avatar;
            }

            public String getScore() {
                return score;
            }

            public boolean isHaveUnread() {
                return haveUnread;
            }

            public int getAgent_type() {
                return agent_type;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setHaveUnread(boolean haveUnread) {
                this.haveUnread = haveUnread;
            }

            public void setAgent_type(int agent_type) {
                this.agent_type = agent_type;
            }
        }

        /**
         * Home pop-up, shown once per id; content is HTML.
         */
        public static class DialogHomeBean {

            /**
             * A String, so a once-per-id rule can be kept by remembering it and comparing the next
             * response's id with equals.
             */
            private String id;
            private String title;
            /**
             * Markup held as text; put into a plain text view, it would show its tags.
             */
            private String content;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One banner; a non-empty content opens as a text page when tapped.
         */
        public static class AdvListBean {

            private String image;
            /**
             * Decides what a tap does; null and "" both mean no text page, and content != null &&
             * !content.isEmpty() covers both cases.
             */
            private String content;

            public String getImage() {
                return image;
            }

            public String getContent() {
                return content;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One points goods item.
         */
        public static class GoodsListBean {

            private String image;
            private String name;
            /**
             * Text such as "500"; parse it before any arithmetic.
             */
            private String score;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
