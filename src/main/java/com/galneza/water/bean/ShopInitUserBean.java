/*
 * Holds a nested tree of items grouped into typed sections: a top-level list of
 * DataShopInitUserDTO sections, each with a DataDTO holding a column count and a list of ListDTO
 * items, each item with optional badge, tip and title sub-objects. No class here holds logic; each
 * nested class is a static holder with plain getters and setters, so callers walk getData(), then
 * each section's getData().getList(), to reach items. Unset reference fields stay null and unset
 * numeric fields stay 0, so readers must null-check lists and sub-objects at every level before
 * iterating.
 */
package com.galneza.water.bean;

import java.util.List;

public class ShopInitUserBean {

    /**
     * Null until setData is called; the setter stores the reference as given, so later changes the
     * caller makes to that list show through getData.
     */
    private List<DataShopInitUserDTO> data;

    public List<DataShopInitUserDTO> getData() {
        return data;
    }

    public void setData(List<DataShopInitUserDTO> data) {
        this.data = data;
    }

    /**
     * One section: type is a free-form String with no checking here, and data holds that section's
     * column count and items.
     */
    public static class DataShopInitUserDTO {
        private DataDTO data;
        private String type;

        public DataDTO getData() {
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class DataDTO {
            /**
             * col has no range check; an unset col reads as 0, the same as an explicit 0.
             */
            private int col;
            private List<ListDTO> list;

            public int getCol() {
                return col;
            }

            public List<ListDTO> getList() {
                return list;
            }

            public void setCol(int col) {
                this.col = col;
            }

            public void setList(List<ListDTO> list) {
                this.list = list;
            }

            /**
             * One item; badge, tip and title are independent objects, any of which may be null
             * while the others are set.
             */
            public static class ListDTO {
                private BadgeDTO badge;
                private int icon;
                /**
                 * locRes defaults to false when never set; nothing in this class ties it to icon,
                 * src or url, so any rule choosing between them belongs to the caller.
                 */
                private boolean locRes;
                private String src;
                private TipDTO tip;
                private TitleDTO title;
                private String url;

                public BadgeDTO getBadge() {
                    return badge;
                }

                public int getIcon() {
                    return icon;
                }

                public String getSrc() {
                    return src;
                }

                public TipDTO getTip() {
                    return tip;
                }

                public TitleDTO getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }

                /**
                 * The boolean getter uses the is-prefix, so under JavaBeans naming the property is
                 * seen as locRes, with no getLocRes method.
                 */
                public boolean isLocRes() {
                    return locRes;
                }

                public void setBadge(BadgeDTO badge) {
                    this.badge = badge;
                }

                public void setIcon(int icon) {
                    this.icon = icon;
                }

                public void setLocRes(boolean locRes) {
                    this.locRes = locRes;
                }

                public void setSrc(String src) {
                    this.src = src;
                }

                public void setTip(TipDTO tip) {
                    this.tip = tip;
                }

                public void setTitle(TitleDTO title) {
                    this.title = title;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * show is an int, not a boolean, so what each value means is left to the reader;
                 * an unset show reads as 0.
                 */
                public static class BadgeDTO {
                    private String bgColor;
                    private String color;
                    private int show;
                    private String text;

                    public String getBgColor() {
                        return bgColor;
                    }

                    public String getColor() {
                        return color;
                    }

                    public int getShow() {
                        return show;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setBgColor(String bgColor) {
                        this.bgColor = bgColor;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public void setShow(int show) {
                        this.show = show;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }

                /**
                 * TipDTO and TitleDTO have the same two String fields but are distinct types, so
                 * one cannot be passed where the other is expected.
                 */
                public static class TipDTO {
                    private String color;
                    private String text;

                    public String getColor() {
                        return color;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }

                public static class TitleDTO {
                    private String color;
                    private String text;

                    public String getColor() {
                        return color;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }
            }
        }
    }
}
