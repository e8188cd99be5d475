/*
 * Models the region tree for a three-level address picker. DataBean.list holds provinces, each
 * ListBean holds its cities in info, and each InfoBeanX holds its districts in its own info. All
 * three levels implement PickerViewData and return name from getPickerViewText, so the picker
 * shows names. The nested classes are plain fields with getters and setters.
 */
package com.galneza.water.bean;

import com.bigkoo.pickerview.model.PickerViewData;

import java.util.List;

/**
 * Region tree for the address picker: province (ListBean) -> city (InfoBeanX) -> district
 * (InfoBean). Each level shows its name in the picker.
 */
public class AddressBean2 {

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
     * Provinces under list.
     */
    public static class DataBean {

        /**
         * Null until set; code walking the tree must check each list, since any level may be null
         * or empty.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A province and its cities under info; info may be empty.
         */
        public static class ListBean implements PickerViewData {

            private String id;
            private String name;
            /**
             * The same field name, info, appears at the city level with a different element type,
             * so the two classes are told apart as InfoBeanX and InfoBean.
             */
            private List<InfoBeanX> info;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<InfoBeanX> getInfo() {
                return info;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setInfo(List<InfoBeanX> info) {
                this.info = info;
            }

            /**
             * The picker displays this text; a null name gives it null to show.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * A city and its districts under info; info may be empty.
             */
            public static class InfoBeanX implements PickerViewData {

                /**
                 * Each level has its own id string, independent of the ids of its parent and
                 * children in this class.
                 */
                private String id;
                private String name;
                private List<InfoBean> info;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Districts of this city; getInfo returns the stored list itself, so edits to it
                 * change the tree.
                 */
                public List<InfoBean> getInfo() {
                    return info;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setInfo(List<InfoBean> info) {
                    this.info = info;
                }

                /**
                 * Same rule as the province level: the picker text is just the name.
                 */
                @Override
                public String getPickerViewText() {
                    return name;
                }

                /**
                 * A district.
                 */
                public static class InfoBean implements PickerViewData {

                    /**
                     * The leaf level: a district has an id and name but no info list.
                     */
                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    /**
                     * Returns name, so districts with the same name look the same in the picker
                     * even when their ids differ.
                     */
                    @Override
                    public String getPickerViewText() {
                        return name;
                    }
                }
            }
        }
    }
}
