/*
 * Holds a code, a message and a time around one page of goods. That page carries counters, a
 * cdn_url string and a list of DataDTO items, and each item nests an ImageWhDTO for its width and
 * height. NewSkuPricesDTO is declared inside DataDTO alongside ImageWhDTO. Nothing is computed or
 * checked: each getter returns its field as stored, and each setter overwrites it. Numbers held as
 * Strings and values typed Object must be parsed or type-checked by the caller.
 */
package com.galneza.water.bean;

import java.util.List;

public class NewShopGoodsBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs, so chained calls such as getData().getData() must guard each level.
     */
    private DataDataNewShopGoodsBeanDTODTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataDataNewShopGoodsBeanDTODTO getData() {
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

    public void setData(DataDataNewShopGoodsBeanDTODTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no enclosing NewShopGoodsBean. It holds counters for one page
     * plus the list of items on that page. The class does not check that current_page lies between
     * 1 and last_page.
     */
    public static class DataDataNewShopGoodsBeanDTODTO {

        private int total;
        /**
         * A String, unlike the int fields total, current_page and last_page beside it. Paging
         * arithmetic needs a parse first, for example Integer.parseInt("10") gives 10, and a
         * non-numeric value throws NumberFormatException.
         */
        private String per_page;
        private int current_page;
        private int last_page;
        /**
         * Stored apart from the items. This class never joins it to any image path.
         */
        private String cdn_url;
        /**
         * May be null when unset and may be empty. Check both before indexing.
         */
        private List<DataDTO> data;

        public int getTotal() {
            return total;
        }

        public String getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public String getCdn_url() {
            return cdn_url;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setCdn_url(String cdn_url) {
            this.cdn_url = cdn_url;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        /**
         * One item in the page list. Its fields are a mix of primitives, Strings, Object and
         * lists. Primitive ints read as 0 when unset, while the reference fields read as null. The
         * getters for is_offline sit after the setters but work the same way.
         */
        public static class DataDTO {

            private int id;
            /**
             * A single String rather than a list, so whatever it holds comes as one piece of text.
             */
            private String category_ids;
            /**
             * Both timestamps are text, so ordering or arithmetic on them needs parsing first.
             */
            private String createtime;
            private String updatetime;
            /**
             * Typed Object so a value of any shape fits. Check for null and use instanceof before
             * casting, or a ClassCastException follows.
             */
            private Object deletetime;
            private String spu_id;
            private String subtitle;
            /**
             * type and status each sit beside a separate type_text and status_text field. Setting
             * one of a pair leaves its partner unchanged.
             */
            private String type;
            private String status;
            private String title;
            private String image;
            /**
             * Money kept as a String. Parse it, for example with BigDecimal, before comparing or
             * adding, since "9.5" sorts after "10.0" as text.
             */
            private String original_price;
            /**
             * Plain ints, so an unset stock or sales value reads as 0.
             */
            private int stock;
            private int sales;
            /**
             * An int used where a yes/no value might be expected. Compare it numerically; it is
             * not a boolean.
             */
            private int is_sku;
            private String sales_show_type;
            private String stock_show_type;
            private String dispatch_type;
            private int dispatch_id;
            /**
             * A nested object that may be null. Its w and h are Strings, so they must be parsed
             * before any layout maths.
             */
            private ImageWhDTO image_wh;
            private int views;
            private int likes;
            /**
             * Typed Object, so a caller must check the runtime type before use.
             */
            private Object params;
            /**
             * Spelled weigh as it stands; it is a different field from anything named weight.
             */
            private int weigh;
            /**
             * limit_num is an int, while limit_type beside it is text.
             */
            private int limit_num;
            private String limit_type;
            private int show_sales;
            /**
             * Typed Object, so any value type may be stored here.
             */
            private Object activity_type;
            /**
             * An int, not a boolean. Its getter and setter sit at the end of the class.
             */
            private int is_offline;
            private String dispatch_type_text;
            private String type_text;
            private String status_text;
            /**
             * May be null or empty. Iterate only after a null check.
             */
            private List<String> images;
            /**
             * Holds boxed Integer values. Unboxing a null element into an int throws
             * NullPointerException.
             */
            private List<Integer> service_ids;
            /**
             * Declared with a wildcard, so elements can be read only as Object, and nothing but
             * null can be added through this reference.
             */
            private List<?> activities;
            /**
             * A list of Strings, not a single price. Each entry must be parsed separately, and the
             * list may be empty or null.
             */
            private List<String> price;
            /**
             * A wildcard list: elements can be read only as Object.
             */
            private List<?> promos;

            public int getId() {
                return id;
            }

            public String getCategory_ids() {
                return category_ids;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public Object getDeletetime() {
                return deletetime;
            }

            public String getSpu_id() {
                return spu_id;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public int getStock() {
                return stock;
            }

            public int getSales() {
                return sales;
            }

            public int getIs_sku() {
                return is_sku;
            }

            public String getSales_show_type() {
                return sales_show_type;
            }

            public String getStock_show_type() {
                return stock_show_type;
            }

            public String getDispatch_type() {
                return dispatch_type;
            }

            public int getDispatch_id() {
                return dispatch_id;
            }

            public ImageWhDTO getImage_wh() {
                return image_wh;
            }

            public int getViews() {
                return views;
            }

            public int getLikes() {
                return likes;
            }

            public Object getParams() {
                return params;
            }

            public int getWeigh() {
                return weigh;
            }

            public int getLimit_num() {
                return limit_num;
            }

            public String getLimit_type() {
                return limit_type;
            }

            public int getShow_sales() {
                return show_sales;
            }

            public Object getActivity_type() {
                return activity_type;
            }

            public String getDispatch_type_text() {
                return dispatch_type_text;
            }

            public String getType_text() {
                return type_text;
            }

            public String getStatus_text() {
                return status_text;
            }

            public List<String> getImages() {
                return images;
            }

            public List<Integer> getService_ids() {
                return service_ids;
            }

            public List<?> getActivities() {
                return activities;
            }

            public List<String> getPrice() {
                return price;
            }

            public List<?> getPromos() {
                return promos;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCategory_ids(String category_ids) {
                this.category_ids = category_ids;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setDeletetime(Object deletetime) {
                this.deletetime = deletetime;
            }

            public void setSpu_id(String spu_id) {
                this.spu_id = spu_id;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public void setIs_sku(int is_sku) {
                this.is_sku = is_sku;
            }

            public void setSales_show_type(String sales_show_type) {
                this.sales_show_type = sales_show_type;
            }

            public void setStock_show_type(String stock_show_type) {
                this.stock_show_type = stock_show_type;
            }

            public void setDispatch_type(String dispatch_type) {
                this.dispatch_type = dispatch_type;
            }

            public void setDispatch_id(int dispatch_id) {
                this.dispatch_id = dispatch_id;
            }

            public void setImage_wh(ImageWhDTO image_wh) {
                this.image_wh = image_wh;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public void setParams(Object params) {
                this.params = params;
            }

            public void setWeigh(int weigh) {
                this.weigh = weigh;
            }

            public void setLimit_num(int limit_num) {
                this.limit_num = limit_num;
            }

            public void setLimit_type(String limit_type) {
                this.limit_type = limit_type;
            }

            public void setShow_sales(int show_sales) {
                this.show_sales = show_sales;
            }

            public void setActivity_type(Object activity_type) {
                this.activity_type = activity_type;
            }

            public void setDispatch_type_text(String dispatch_type_text) {
                this.dispatch_type_text = dispatch_type_text;
            }

            public void setType_text(String type_text) {
                this.type_text = type_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setService_ids(List<Integer> service_ids) {
                this.service_ids = service_ids;
            }

            public void setActivities(List<?> activities) {
                this.activities = activities;
            }

            public void setPrice(List<String> price) {
                this.price = price;
            }

            public void setPromos(List<?> promos) {
                this.promos = promos;
            }

            /**
             * Returns 0 when the value was never set, the int default.
             */
            public int getIs_offline() {
                return is_offline;
            }

            public void setIs_offline(int is_offline) {
                this.is_offline = is_offline;
            }

            /**
             * Width and height are both kept as Strings. For example, "750" must be parsed to 750
             * before it can be used in a size ratio.
             */
            public static class ImageWhDTO {

                private String w;
                private String h;

                public String getW() {
                    return w;
                }

                public String getH() {
                    return h;
                }

                public void setW(String w) {
                    this.w = w;
                }

                public void setH(String h) {
                    this.h = h;
                }
            }

            /**
             * Static nested inside DataDTO, so it can be created without a DataDTO instance. It
             * holds its own id, goods_id, stock, sales and prices as separate fields, with no link
             * to the enclosing item beyond the goods_id value it stores.
             */
            public static class NewSkuPricesDTO {

                private int id;
                private int goods_id;
                /**
                 * goods_sku_ids and image are both typed Object, so callers must check the runtime
                 * type before casting.
                 */
                private Object goods_sku_ids;
                private Object image;
                private String status;
                private String status_text;
                private int stock;
                private int sales;
                private String sn;
                /**
                 * price, cost_price and original_price are all Strings. Parse them before doing
                 * arithmetic or numeric comparisons.
                 */
                private String price;
                private String cost_price;
                private String original_price;
                /**
                 * Typed Object, so it may hold null or any value type.
                 */
                private Object stock_warning;
                /**
                 * weight is a String and weigh below it is an int. They are distinct fields with
                 * separate accessors, so take care not to swap the similar getters.
                 */
                private String weight;
                private int weigh;
                private String createtime;
                private String updatetime;
                /**
                 * A wildcard list: read elements as Object only. Adding anything but null is
                 * rejected at compile time.
                 */
                private List<?> goods_sku_text;

                public int getId() {
                    return id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public Object getGoods_sku_ids() {
                    return goods_sku_ids;
                }

                public Object getImage() {
                    return image;
                }

                public String getStatus() {
                    return status;
                }

                public String getStatus_text() {
                    return status_text;
                }

                public int getStock() {
                    return stock;
                }

                public int getSales() {
                    return sales;
                }

                public String getSn() {
                    return sn;
                }

                public String getPrice() {
                    return price;
                }

                public String getCost_price() {
                    return cost_price;
                }

                public String getOriginal_price() {
                    return original_price;
                }

                public Object getStock_warning() {
                    return stock_warning;
                }

                public String getWeight() {
                    return weight;
                }

                public int getWeigh() {
                    return weigh;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public String getUpdatetime() {
                    return updatetime;
                }

                public List<?> getGoods_sku_text() {
                    return goods_sku_text;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_sku_ids(Object goods_sku_ids) {
                    this.goods_sku_ids = goods_sku_ids;
                }

                public void setImage(Object image) {
                    this.image = image;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setStatus_text(String status_text) {
                    this.status_text = status_text;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setSales(int sales) {
                    this.sales = sales;
                }

                public void setSn(String sn) {
                    this.sn = sn;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setCost_price(String cost_price) {
                    this.cost_price = cost_price;
                }

                public void setOriginal_price(String original_price) {
                    this.original_price = original_price;
                }

                public void setStock_warning(Object stock_warning) {
                    this.stock_warning = stock_warning;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }

                public void setWeigh(int weigh) {
                    this.weigh = weigh;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public void setUpdatetime(String updatetime) {
                    this.updatetime = updatetime;
                }

                public void setGoods_sku_text(List<?> goods_sku_text) {
                    this.goods_sku_text = goods_sku_text;
                }
            }
        }
    }
}
