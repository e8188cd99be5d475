/*
 * Holds a decoded category-tree response: a status code, a message and a time at the top, and one
 * root category under data whose children carry an id and a name each. Reading goes getData(),
 * then getChildren(), then each child; nothing is computed, and every getter returns exactly what
 * its setter stored.
 */
package com.galneza.water.bean;

import java.util.List;

/**
 * Shop category tree; each child of data becomes one home tab.
 */
public class HomeTabBean {

    /**
     * code is a primitive int, so an instance whose code was never set reads 0 rather than null.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Stays null until setData is called, so check it before calling getChildren on it.
     */
    private DataHomeTabDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataHomeTabDTO getData() {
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

    public void setData(DataHomeTabDTO data) {
        this.data = data;
    }

    /**
     * The root category; its children are the tabs.
     */
    public static class DataHomeTabDTO {

        /**
         * The list reference is kept as given, not copied, so the number of tabs equals its size.
         * An empty list gives no tabs, and a null list must be checked before size() is called.
         */
        private List<ChildrenHomeTabDTO> children;

        public List<ChildrenHomeTabDTO> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenHomeTabDTO> children) {
            this.children = children;
        }

        /**
         * One category: its id is passed to the tab's goods list.
         */
        public static class ChildrenHomeTabDTO {

            /**
             * Primitive int, so a child whose id was never set reads 0.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
