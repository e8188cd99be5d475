/*
 * Wraps a code, a message and a time around three levels of nesting. MineSmsBean2 holds one
 * MineSmsListBean, which holds the counters and a list of MineSmsListItemBean entries. Reaching an
 * item means calling getData, then getList, then getData again, and any step may return null.
 */
package com.galneza.water.bean;

import java.util.List;

public class MineSmsBean {

    private int code;
    private String msg;
    private String time;
    private MineSmsBean2 data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public MineSmsBean2 getData() {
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

    public void setData(MineSmsBean2 data) {
        this.data = data;
    }

    /**
     * Declared without static, so each instance is tied to an enclosing MineSmsBean. Code outside
     * the class must create it as outer.new MineSmsBean2(), and the same holds for the two classes
     * below.
     */
    public class MineSmsBean2 {

        private MineSmsListBean list;

        public MineSmsListBean getList() {
            return list;
        }

        public void setList(MineSmsListBean list) {
            this.list = list;
        }
    }

    public class MineSmsListBean {

        /**
         * Plain ints with no check that last_page is at least 1 or that total matches the list
         * size.
         */
        private int total;
        private int last_page;
        private List<MineSmsListItemBean> data;

        public int getTotal() {
            return total;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<MineSmsListItemBean> getData() {
            return data;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<MineSmsListItemBean> data) {
            this.data = data;
        }
    }

    public class MineSmsListItemBean {

        private int id;
        private String name;
        private String content;
        /**
         * Both timestamps are long, so values beyond the int range fit. The class does not fix
         * their unit.
         */
        private long readtime;
        private long createtime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public long getReadtime() {
            return readtime;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setReadtime(long readtime) {
            this.readtime = readtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }
    }
}
