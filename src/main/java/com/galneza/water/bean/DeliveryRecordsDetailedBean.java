/*
 * Plain mutable data holder for one delivery order record: a top-level object carries an int code,
 * a message, a time string and a single nested DataDTO, which in turn nests small holders for the
 * user, the deliverer, the water category, a comment and a card. Every method only reads or stores
 * a field, so no call order is required and nothing is checked or derived. Unset reference fields
 * read back as null and unset numeric fields as 0. Callers must therefore null-check nested
 * objects such as getData() or getComment() before reaching into them.
 */
package com.galneza.water.bean;

/**
 * Top-level wrapper. code and msg are kept exactly as set, and nothing here maps code values to
 * meanings, so any success test lives with the caller.
 */
public class DeliveryRecordsDetailedBean {

    private int code;
    private String msg;
    private String time;
    /**
     * A single record rather than a list; it stays null until setData is called.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Holds the record's own fields. Amounts are Strings and statuses or flags are ints, and the
     * class interprets neither. Any formatting or arithmetic needs parsing by the caller, and that
     * parsing may fail on non-numeric text.
     */
    public static class DataDTO {

        private int id;
        private String order_sn;
        private String user_name;
        private String user_mobile;
        private String user_address;
        /**
         * Money-like values (balance_fee, money, water_fee, send_fee, deposit_fee) are stored as
         * text and never converted here, so no rounding happens in this holder. A sum such as
         * water_fee "10.00" plus send_fee "2.00" must be parsed first to reach 12.00.
         */
        private String balance_fee;
        private int type;
        private String confirm_code;
        /**
         * num and deposit_num are plain int counts with no range check, so negative values are
         * stored as given.
         */
        private int num;
        /**
         * is_coupon is an int flag; values other than 0 or 1 are not rejected.
         */
        private int is_coupon;
        private String money;
        private String water_fee;
        private String send_fee;
        private int deposit_num;
        private int deposit_status;
        private String deposit_fee;
        /**
         * send_status holds a numeric status while send_status_text holds a separate text. The two
         * are set independently, so nothing keeps them in agreement.
         */
        private int send_status;
        /**
         * water_pay_type is an int code with no mapping to a meaning in this class.
         */
        private int water_pay_type;
        private String remark;
        /**
         * Nested objects are references that stay null unless set. Getters return the same
         * instance that was stored, so changes made through it are visible from this record.
         */
        private UserDTO user;
        private DeliveryDTO delivery;
        private WatercateDTO watercate;
        private CommentDTO comment;
        /**
         * The time fields have different widths: createtime is a long, while confirmtime,
         * sendtime, pay_time and updatetime are int. An int field cannot hold a value above
         * 2147483647, so moving values between these fields needs care.
         */
        private int confirmtime;
        private int sendtime;
        private int pay_time;
        private long createtime;
        private int updatetime;
        private CardDTO card;
        private String send_status_text;

        public int getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getBalance_fee() {
            return balance_fee;
        }

        public int getType() {
            return type;
        }

        public String getConfirm_code() {
            return confirm_code;
        }

        public int getNum() {
            return num;
        }

        public int getIs_coupon() {
            return is_coupon;
        }

        public String getMoney() {
            return money;
        }

        public String getWater_fee() {
            return water_fee;
        }

        public String getSend_fee() {
            return send_fee;
        }

        public int getDeposit_num() {
            return deposit_num;
        }

        public int getDeposit_status() {
            return deposit_status;
        }

        public String getDeposit_fee() {
            return deposit_fee;
        }

        public int getSend_status() {
            return send_status;
        }

        public int getWater_pay_type() {
            return water_pay_type;
        }

        public String getRemark() {
            return remark;
        }

        public UserDTO getUser() {
            return user;
        }

        public DeliveryDTO getDelivery() {
            return delivery;
        }

        public WatercateDTO getWatercate() {
            return watercate;
        }

        public CommentDTO getComment() {
            return comment;
        }

        public int getConfirmtime() {
            return confirmtime;
        }

        public int getSendtime() {
            return sendtime;
        }

        public int getPay_time() {
            return pay_time;
        }

        public long getCreatetime() {
            return createtime;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public CardDTO getCard() {
            return card;
        }

        public String getSend_status_text() {
            return send_status_text;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public void setBalance_fee(String balance_fee) {
            this.balance_fee = balance_fee;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setConfirm_code(String confirm_code) {
            this.confirm_code = confirm_code;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setIs_coupon(int is_coupon) {
            this.is_coupon = is_coupon;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setWater_fee(String water_fee) {
            this.water_fee = water_fee;
        }

        public void setSend_fee(String send_fee) {
            this.send_fee = send_fee;
        }

        public void setDeposit_num(int deposit_num) {
            this.deposit_num = deposit_num;
        }

        public void setDeposit_status(int deposit_status) {
            this.deposit_status = deposit_status;
        }

        public void setDeposit_fee(String deposit_fee) {
            this.deposit_fee = deposit_fee;
        }

        public void setSend_status(int send_status) {
            this.send_status = send_status;
        }

        public void setWater_pay_type(int water_pay_type) {
            this.water_pay_type = water_pay_type;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public void setDelivery(DeliveryDTO delivery) {
            this.delivery = delivery;
        }

        public void setWatercate(WatercateDTO watercate) {
            this.watercate = watercate;
        }

        public void setComment(CommentDTO comment) {
            this.comment = comment;
        }

        public void setConfirmtime(int confirmtime) {
            this.confirmtime = confirmtime;
        }

        public void setSendtime(int sendtime) {
            this.sendtime = sendtime;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setCard(CardDTO card) {
            this.card = card;
        }

        public void setSend_status_text(String send_status_text) {
            this.send_status_text = send_status_text;
        }

        /**
         * Minimal user holder with a username and mobile only. It is separate from user_name and
         * user_mobile on the record, which are stored and read independently of it.
         */
        public static class UserDTO {

            private String username;
            private String mobile;

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * Holder for the deliverer's name, mobile and status text. Its status_text is free text
         * and is not derived from any int field here.
         */
        public static class DeliveryDTO {

            private String name;
            private String mobile;
            private String status_text;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }
        }

        /**
         * Water category holder with a name, a unit string and a status text, all stored exactly
         * as given.
         */
        public static class WatercateDTO {

            private String name;
            private String unit;
            private String status_text;

            public String getName() {
                return name;
            }

            public String getUnit() {
                return unit;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }
        }

        /**
         * Comment holder with three int ratings. Nothing bounds goods_level, service_level or
         * send_level, so any int is kept. Its createtime is a long, like the record's createtime.
         */
        public static class CommentDTO {

            private String user_nickname;
            private long createtime;
            private int goods_level;
            private int service_level;
            private int send_level;
            private int id;
            private String content;
            private String status_text;

            public String getUser_nickname() {
                return user_nickname;
            }

            public long getCreatetime() {
                return createtime;
            }

            public int getGoods_level() {
                return goods_level;
            }

            public int getService_level() {
                return service_level;
            }

            public int getSend_level() {
                return send_level;
            }

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public void setGoods_level(int goods_level) {
                this.goods_level = goods_level;
            }

            public void setService_level(int service_level) {
                this.service_level = service_level;
            }

            public void setSend_level(int send_level) {
                this.send_level = send_level;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }
        }

        /**
         * Card holder with one String number. Keeping it as text preserves leading zeros, so
         * "0012" stays "0012", where an int would become 12.
         */
        public static class CardDTO {

            private String number;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
