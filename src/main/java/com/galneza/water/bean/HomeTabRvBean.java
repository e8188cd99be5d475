/*
 * Models a paged response in four nested levels. An envelope with a status code, message and time
 * string wraps a page object, which holds paging counters and a list of item records, and each
 * item may carry a list of price records. Every level is a static nested class, so each can be
 * created without an instance of its outer class. Each member is a plain field with a getter and
 * setter, and nothing here validates, converts or derives a value. A field never set keeps Java's
 * default: 0 for int, null for String, List and Object.
 */
package com.galneza.water.bean;

import java.util.List;

public class HomeTabRvBean {

    /**
     * Because code is a primitive int, it reads 0 both when it was never set and when it was set
     * to 0, so this field alone can't tell those two cases apart.
     */
    private int code;
    private String msg;
    /**
     * time is kept as raw text; nothing here parses it into a date or a number.
     */
    private String time;
    /**
     * data stays null until setData is called, so a caller walking getData().getData() needs a
     * null check at each level.
     */
    private DataHomeTabRvDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataHomeTabRvDTO getData() {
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

    public void setData(DataHomeTabRvDTO data) {
        this.data = data;
    }

    /**
     * Page level: paging counters plus the list of item records. The counters are stored
     * independently of the list and are never recomputed from it.
     */
    public static class DataHomeTabRvDTO {

        /**
         * Nothing ties total to the size of data; each is set on its own, so total can differ from
         * data.size().
         */
        private int total;
        /**
         * Unlike the other counters, per_page is a String, so arithmetic needs parsing first;
         * Integer.parseInt throws NumberFormatException for null or non-numeric text.
         */
        private String per_page;
        /**
         * No check relates current_page to last_page; both are stored exactly as set.
         */
        private int current_page;
        private int last_page;
        private List<DataDataHomeTabRvDTODTO> data;

        public int getTotal() {
            return total;
        }

        public String getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataDataHomeTabRvDTODTO> getData() {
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

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        /**
         * Stores the caller's list reference itself, not a copy, so later changes to that list
         * show through getData.
         */
        public void setData(List<DataDataHomeTabRvDTODTO> data) {
            this.data = data;
        }

        /**
         * Item record: identity, text and images, pricing, counters, timestamps, flags and their
         * text forms, plus nested price records and three loosely typed lists.
         */
        public static class DataDataHomeTabRvDTODTO {

            private int id;
            /**
             * category_ids is a single String, not a list; splitting it into separate values is
             * left to callers.
             */
            private String category_ids;
            /**
             * images and the image field below are separate; setting one never updates the other.
             */
            private List<String> images;
            private String title;
            /**
             * subtitle is typed Object, so callers must check its runtime type with instanceof
             * before casting; a wrong cast throws ClassCastException.
             */
            private Object subtitle;
            /**
             * price is a list of Strings while original_price is a single String. No price is
             * numeric here, so comparison or arithmetic needs parsing first, e.g. new
             * BigDecimal("12.50").
             */
            private List<String> price;
            private String original_price;
            /**
             * sales, stock, likes, views and weigh are plain ints with no range check, so a
             * negative value is stored as given.
             */
            private int sales;
            private int stock;
            private int likes;
            private int views;
            private int weigh;
            /**
             * limit_num and limit_type are stored independently; nothing here applies or checks
             * the limit.
             */
            private int limit_num;

            /**
             * Timestamps here are Strings, so ordering them or doing date math needs parsing
             * first.
             */
            private String createtime;
            private String updatetime;
            /**
             * deletetime is typed Object, loosely typed like subtitle, so its runtime type must be
             * checked before use.
             */
            private Object deletetime;

            private String status;
            private int dispatch_id;
            /**
             * is_take, is_offline and is_sku are ints rather than booleans, and nothing restricts
             * them to 0 and 1; callers decide how other values are treated.
             */
            private int is_take;
            private int is_offline;
            private int is_sku;
            private String spu_id;
            private String image;
            private String type;
            /**
             * status_text and type_text are separate from status and type; changing one leaves its
             * text form unchanged.
             */
            private String status_text;
            private String type_text;

            /**
             * dispatch_type and dispatch_type_text are likewise two independent Strings, and
             * dispatch_id is a separate int.
             */
            private String dispatch_type;
            private String dispatch_type_text;
            private String limit_type;
            /**
             * activity_type and image_wh are typed Object; a null here can mean either never set
             * or set to null.
             */
            private Object activity_type;
            private Object image_wh;

            /**
             * params is also Object, so any structure it holds must be cast by the caller after
             * checking its type.
             */
            private Object params;

            private String stock_show_type;
            /**
             * show_sales is an int kept apart from sales and sales_show_type; no code here chooses
             * between them.
             */
            private int show_sales;
            private String sales_show_type;

            /**
             * Each entry is a NewSkuPricesDTO; the getter and setter below use the short name for
             * the same type.
             */
            private List<DataDataHomeTabRvDTODTO.NewSkuPricesDTO> new_sku_prices;
            /**
             * service_ids, promos and activities are List<?>: elements come out as Object, and the
             * field accepts a list of any element type.
             */
            private List<?> service_ids;
            private List<?> promos;
            private List<?> activities;

            public int getId() {
                return id;
            }

            public String getCategory_ids() {
                return category_ids;
            }

            public List<String> getImages() {
                return images;
            }

            public String getTitle() {
                return title;
            }

            public Object getSubtitle() {
                return subtitle;
            }

            public List<String> getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public int getSales() {
                return sales;
            }

            public int getStock() {
                return stock;
            }

            public int getLikes() {
                return likes;
            }

            public int getViews() {
                return views;
            }

            public int getWeigh() {
                return weigh;
            }

            public int getLimit_num() {
                return limit_num;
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

            public String getStatus() {
                return status;
            }

            public int getDispatch_id() {
                return dispatch_id;
            }

            public int getIs_take() {
                return is_take;
            }

            public int getIs_offline() {
                return is_offline;
            }

            public int getIs_sku() {
                return is_sku;
            }

            public String getSpu_id() {
                return spu_id;
            }

            public String getImage() {
                return image;
            }

            public String getType() {
                return type;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getType_text() {
                return type_text;
            }

            public String getDispatch_type() {
                return dispatch_type;
            }

            public String getDispatch_type_text() {
                return dispatch_type_text;
            }

            public String getLimit_type() {
                return limit_type;
            }

            public Object getActivity_type() {
                return activity_type;
            }

            public Object getImage_wh() {
                return image_wh;
            }

            public Object getParams() {
                return params;
            }

            public String getStock_show_type() {
                return stock_show_type;
            }

            public int getShow_sales() {
                return show_sales;
            }

            public String getSales_show_type() {
                return sales_show_type;
            }

            public List<NewSkuPricesDTO> getNew_sku_prices() {
                return new_sku_prices;
            }

            /**
             * The List<?> return type lets callers read elements only as Object; adding anything
             * but null is a compile error.
             */
            public List<?> getService_ids() {
                return service_ids;
            }

            public List<?> getPromos() {
                return promos;
            }

            public List<?> getActivities() {
                return activities;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCategory_ids(String category_ids) {
                this.category_ids = category_ids;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSubtitle(Object subtitle) {
                this.subtitle = subtitle;
            }

            public void setPrice(List<String> price) {
                this.price = price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public void setWeigh(int weigh) {
                this.weigh = weigh;
            }

            public void setLimit_num(int limit_num) {
                this.limit_num = limit_num;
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

            public void setStatus(String status) {
                this.status = status;
            }

            public void setDispatch_id(int dispatch_id) {
                this.dispatch_id = dispatch_id;
            }

            public void setIs_take(int is_take) {
                this.is_take = is_take;
            }

            public void setIs_offline(int is_offline) {
                this.is_offline = is_offline;
            }

            public void setIs_sku(int is_sku) {
                this.is_sku = is_sku;
            }

            public void setSpu_id(String spu_id) {
                this.spu_id = spu_id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public void setType_text(String type_text) {
                this.type_text = type_text;
            }

            public void setDispatch_type(String dispatch_type) {
                this.dispatch_type = dispatch_type;
            }

            public void setDispatch_type_text(String dispatch_type_text) {
                this.dispatch_type_text = dispatch_type_text;
            }

            public void setLimit_type(String limit_type) {
                this.limit_type = limit_type;
            }

            public void setActivity_type(Object activity_type) {
                this.activity_type = activity_type;
            }

            public void setImage_wh(Object image_wh) {
                this.image_wh = image_wh;
            }

            public void setParams(Object params) {
                this.params = params;
            }

            public void setStock_show_type(String stock_show_type) {
                this.stock_show_type = stock_show_type;
            }

            public void setShow_sales(int show_sales) {
                this.show_sales = show_sales;
            }

            public void setSales_show_type(String sales_show_type) {
                this.sales_show_type = sales_show_type;
            }

            /**
             * Stores the given list reference as is. An empty list and null are both kept as
             * given, so callers reading new_sku_prices must handle both.
             */
            public void setNew_sku_prices(List<NewSkuPricesDTO> new_sku_prices) {
                this.new_sku_prices = new_sku_prices;
            }

            public void setService_ids(List<?> service_ids) {
                this.service_ids = service_ids;
            }

            public void setPromos(List<?> promos) {
                this.promos = promos;
            }

            public void setActivities(List<?> activities) {
                this.activities = activities;
            }

            /**
             * Price record nested in an item: its own id, a goods_id, sku identifiers, several
             * prices and counters, all stored as given.
             */
            public static class NewSkuPricesDTO {

                private int id;
                /**
                 * goods_id is stored as given; nothing here checks it against the id of the
                 * enclosing item.
                 */
                private int goods_id;
                /**
                 * goods_sku_ids is one String while goods_sku_text is a List of Strings; the two
                 * are independent fields.
                 */
                private String goods_sku_ids;
                /**
                 * price, cost_price and original_price are Strings, so comparing them as text can
                 * mislead: "9.00".compareTo("10.00") is positive because '9' sorts after '1'.
                 * Parse them to numbers before comparing.
                 */
                private String price;
                private String cost_price;
                private int sales;
                private int stock;
                private String image;
                private String weight;
                private String createtime;
                private String updatetime;
                private List<String> goods_sku_text;
                /**
                 * skuId uses camel case, unlike the other fields, and has the accessors getSkuId
                 * and setSkuId.
                 */
                private String skuId;
                /**
                 * sn and stock_warning are typed Object, so each needs a runtime type check before
                 * casting.
                 */
                private Object sn;
                private String status;
                private int weigh;
                private String original_price;
                private Object stock_warning;

                /**
                 * status_text is separate from status; neither is derived from the other.
                 */
                private String status_text;

                public int getId() {
                    return id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_sku_ids() {
                    return goods_sku_ids;
                }

                public String getPrice() {
                    return price;
                }

                public String getCost_price() {
                    return cost_price;
                }

                public int getSales() {
                    return sales;
                }

                public int getStock() {
                    return stock;
                }

                public String getImage() {
                    return image;
                }

                public String getWeight() {
                    return weight;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public String getUpdatetime() {
                    return updatetime;
                }

                public List<String> getGoods_sku_text() {
                    return goods_sku_text;
                }

                public String getSkuId() {
                    return skuId;
                }

                public Object getSn() {
                    return sn;
                }

                public String getStatus() {
                    return status;
                }

                public int getWeigh() {
                    return weigh;
                }

                public String getOriginal_price() {
                    return original_price;
                }

                public Object getStock_warning() {
                    return stock_warning;
                }

                public String getStatus_text() {
                    return status_text;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_sku_ids(String goods_sku_ids) {
                    this.goods_sku_ids = goods_sku_ids;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setCost_price(String cost_price) {
                    this.cost_price = cost_price;
                }

                public void setSales(int sales) {
                    this.sales = sales;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public void setUpdatetime(String updatetime) {
                    this.updatetime = updatetime;
                }

                public void setGoods_sku_text(List<String> goods_sku_text) {
                    this.goods_sku_text = goods_sku_text;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }

                public void setSn(Object sn) {
                    this.sn = sn;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setWeigh(int weigh) {
                    this.weigh = weigh;
                }

                public void setOriginal_price(String original_price) {
                    this.original_price = original_price;
                }

                public void setStock_warning(Object stock_warning) {
                    this.stock_warning = stock_warning;
                }

                public void setStatus_text(String status_text) {
                    this.status_text = status_text;
                }


            }
        }
    }
}
