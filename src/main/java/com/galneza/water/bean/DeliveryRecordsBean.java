/*
 * Models a paged list of delivery records inside a code, message and time envelope, and lets
 * single records travel through Android Parcels. The outer bean and its paging holder are plain
 * getter and setter types; only DeliveryRecordsDataDTO and its four nested parts implement
 * Parcelable. A record's writeToParcel emits its 39 fields in one fixed order, and the Parcel
 * constructor and readFromParcel read them back in that same order. Nested objects go through
 * writeParcelable and readParcelable. Any field added, removed or retyped must change all three
 * sequences together.
 */
package com.galneza.water.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable itself; only the record elements inside the page can be written to a Parcel.
 */
public class DeliveryRecordsBean {

    /**
     * Int defaulting to 0 on a new instance; no value is interpreted here.
     */
    private int code;
    /**
     * Null until setData runs; getData hands back this same reference.
     */
    private DataDTO data;
    private String msg;
    /**
     * Kept as a string; nothing here parses it.
     */
    private String time;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Paging holder whose four counters are stored exactly as given; nothing checks current_page
     * against last_page, or the list length against per_page or total.
     */
    public static class DataDTO {

        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * May be null or empty; no method here substitutes an empty list.
         */
        private List<DeliveryRecordsDataDTO> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through it
         * changes this page.
         */
        public List<DeliveryRecordsDataDTO> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Stores the caller's list reference; later changes the caller makes to that list show
         * through getData.
         */
        public void setData(List<DeliveryRecordsDataDTO> data) {
            this.data = data;
        }

        /**
         * One delivery record that can be written to and rebuilt from a Parcel. Its 39 fields are
         * 20 ints, 2 longs, 13 strings and 4 nested Parcelable objects. The parcel layout is only
         * readable if each field is written and read at the same position with the matching typed
         * call.
         */
        public static class DeliveryRecordsDataDTO implements Parcelable {

            private int id;
            private String order_sn;
            private int user_id;
            private int agent_id;
            private int num;
            private int send_status;
            /**
             * Declared long, unlike updatetime below; the parcel code must use writeLong and
             * readLong for it, since reading a long where an int was written would swallow part of
             * the next field and shift every later read.
             */
            private long createtime;
            private int updatetime;
            private String user_name;
            private String user_address;
            private String user_mobile;
            private int card_id;
            private String remark;
            /**
             * Nested object that may be null; writeParcelable and readParcelable carry a null
             * across, so after a round trip getCoupon2 can still return null.
             */
            private CouponDTO coupon2;
            private int water_id;
            private int is_coupon;
            /**
             * Fee fields such as this one, water_fee, deposit_fee, money and balance_fee are
             * strings, so they are parcelled with writeString and reach callers unparsed, null
             * included.
             */
            private String send_fee;
            private String water_fee;
            private int water_pay_type;
            private int deposit_status;
            private String deposit_fee;
            private String money;
            /**
             * Stored as an int, unlike the String pay_type in the create-order record.
             */
            private int pay_type;
            private int pay_status;
            private int pay_time;
            private String trxid;
            /**
             * Long like createtime, and written with writeLong between trxid and delivery_id.
             */
            private long confirmtime;
            private int delivery_id;
            private int sendtime;
            private int order_status;
            private int deposit_num;
            private int pay_coupon;
            private String balance_fee;
            private String confirm_code;
            private int type;
            /**
             * delivery, card and watercate are written after type and before send_status_text, in
             * exactly this order.
             */
            private DeliveryDTO delivery;
            private CardDTO card;
            private WatercateDTO watercate;
            /**
             * Last value in the parcel sequence; a new field appended after it must also be
             * appended in the writer, the Parcel constructor and readFromParcel.
             */
            private String send_status_text;

            /**
             * Needed explicitly because declaring the Parcel constructor removes Java's implicit
             * no-argument constructor.
             */
            public DeliveryRecordsDataDTO() {
            }

            public int getAgent_id() {
                return agent_id;
            }

            public String getBalance_fee() {
                return balance_fee;
            }

            public CardDTO getCard() {
                return card;
            }

            public int getCard_id() {
                return card_id;
            }

            public String getConfirm_code() {
                return confirm_code;
            }

            /**
             * Returns the full long value; storing it into an int would truncate it.
             */
            public long getConfirmtime() {
                return confirmtime;
            }

            public CouponDTO getCoupon2() {
                return coupon2;
            }

            public long getCreatetime() {
                return createtime;
            }

            public DeliveryDTO getDelivery() {
                return delivery;
            }

            public int getDelivery_id() {
                return delivery_id;
            }

            public String getDeposit_fee() {
                return deposit_fee;
            }

            public int getDeposit_num() {
                return deposit_num;
            }

            public int getDeposit_status() {
                return deposit_status;
            }

            public int getId() {
                return id;
            }

            public int getIs_coupon() {
                return is_coupon;
            }

            public String getMoney() {
                return money;
            }

            public int getNum() {
                return num;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getPay_coupon() {
                return pay_coupon;
            }

            public int getPay_status() {
                return pay_status;
            }

            public int getPay_time() {
                return pay_time;
            }

            public int getPay_type() {
                return pay_type;
            }

            public String getRemark() {
                return remark;
            }

            public String getSend_fee() {
                return send_fee;
            }

            public int getSend_status() {
                return send_status;
            }

            public String getSend_status_text() {
                return send_status_text;
            }

            public int getSendtime() {
                return sendtime;
            }

            public String getTrxid() {
                return trxid;
            }

            public int getType() {
                return type;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            public String getUser_address() {
                return user_address;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getWater_fee() {
                return water_fee;
            }

            public int getWater_id() {
                return water_id;
            }

            public int getWater_pay_type() {
                return water_pay_type;
            }

            public WatercateDTO getWatercate() {
                return watercate;
            }

            public void setAgent_id(int agent_id) {
                this.agent_id = agent_id;
            }

            public void setBalance_fee(String balance_fee) {
                this.balance_fee = balance_fee;
            }

            public void setCard(CardDTO card) {
                this.card = card;
            }

            public void setCard_id(int card_id) {
                this.card_id = card_id;
            }

            public void setConfirm_code(String confirm_code) {
                this.confirm_code = confirm_code;
            }

            public void setConfirmtime(long confirmtime) {
                this.confirmtime = confirmtime;
            }

            public void setCoupon2(CouponDTO coupon2) {
                this.coupon2 = coupon2;
            }

            /**
             * Takes a long to match the field and its writeLong and readLong pair in the parcel
             * code.
             */
            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public void setDelivery(DeliveryDTO delivery) {
                this.delivery = delivery;
            }

            public void setDelivery_id(int delivery_id) {
                this.delivery_id = delivery_id;
            }

            public void setDeposit_fee(String deposit_fee) {
                this.deposit_fee = deposit_fee;
            }

            public void setDeposit_num(int deposit_num) {
                this.deposit_num = deposit_num;
            }

            public void setDeposit_status(int deposit_status) {
                this.deposit_status = deposit_status;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_coupon(int is_coupon) {
                this.is_coupon = is_coupon;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public void setPay_coupon(int pay_coupon) {
                this.pay_coupon = pay_coupon;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public void setPay_time(int pay_time) {
                this.pay_time = pay_time;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSend_fee(String send_fee) {
                this.send_fee = send_fee;
            }

            public void setSend_status(int send_status) {
                this.send_status = send_status;
            }

            public void setSend_status_text(String send_status_text) {
                this.send_status_text = send_status_text;
            }

            public void setSendtime(int sendtime) {
                this.sendtime = sendtime;
            }

            public void setTrxid(String trxid) {
                this.trxid = trxid;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public void setUser_address(String user_address) {
                this.user_address = user_address;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setWater_fee(String water_fee) {
                this.water_fee = water_fee;
            }

            public void setWater_id(int water_id) {
                this.water_id = water_id;
            }

            public void setWater_pay_type(int water_pay_type) {
                this.water_pay_type = water_pay_type;
            }

            public void setWatercate(WatercateDTO watercate) {
                this.watercate = watercate;
            }

            /**
             * Coupon part with two strings; writeToParcel, readFromParcel and the Parcel
             * constructor all handle name first and status_text second, and reordering only one
             * side would exchange the two values after a round trip.
             */
            public static class CouponDTO implements Parcelable {

                private String name;
                private String status_text;

                public String getName() {
                    return name;
                }

                public String getStatus_text() {
                    return status_text;
                }

                /**
                 * Refills an existing instance in the same order as the Parcel constructor;
                 * CREATOR does not call it.
                 */
                public void readFromParcel(Parcel source) {
                    name = source.readString();
                    status_text = source.readString();
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStatus_text(String status_text) {
                    this.status_text = status_text;
                }

                /**
                 * Zero means the parcelled contents hold no file descriptors.
                 */
                public int describeContents() {
                    return 0;
                }

                /**
                 * The flags argument is not used; two strings are written, each possibly null.
                 */
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    dest.writeString(status_text);
                }

                public CouponDTO() {
                }

                /**
                 * Called through CREATOR when readParcelable rebuilds a coupon; the reads must
                 * stay in write order.
                 */
                public CouponDTO(Parcel in) {
                    name = in.readString();
                    status_text = in.readString();
                }

                /**
                 * Must be public, static and named CREATOR, because Parcel looks up this field by
                 * name when it recreates a CouponDTO from the class name stored by
                 * writeParcelable.
                 */
                public static final Parcelable.Creator<CouponDTO> CREATOR = new Parcelable.Creator<CouponDTO>() {
                    public CouponDTO createFromParcel(Parcel in) {
                        return new CouponDTO(in);
                    }

                    // Returns an array of the requested size filled with nulls.
                    public CouponDTO[] newArray(int size) {
                        return new CouponDTO[size];
                    }
                };

            }

            /**
             * Water category part with four strings, kept in the order name, unit, image,
             * status_text across writeToParcel, readFromParcel and the Parcel constructor.
             */
            public static class WatercateDTO implements Parcelable {

                private String name;
                private String unit;
                private String image;
                private String status_text;

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
                }

                public String getStatus_text() {
                    return status_text;
                }

                public String getUnit() {
                    return unit;
                }

                /**
                 * Reads in write order into this instance; CREATOR uses the Parcel constructor
                 * instead.
                 */
                public void readFromParcel(Parcel source) {
                    name = source.readString();
                    unit = source.readString();
                    image = source.readString();
                    status_text = source.readString();
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStatus_text(String status_text) {
                    this.status_text = status_text;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes four strings; readString later returns null for any that were null here.
                 */
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    dest.writeString(unit);
                    dest.writeString(image);
                    dest.writeString(status_text);
                }

                public WatercateDTO() {
                }

                public WatercateDTO(Parcel in) {
                    name = in.readString();
                    unit = in.readString();
                    image = in.readString();
                    status_text = in.readString();
                }

                /**
                 * Looked up by name when readParcelable in the record restores the watercate
                 * field.
                 */
                public static final Parcelable.Creator<WatercateDTO> CREATOR = new Parcelable.Creator<WatercateDTO>() {
                    public WatercateDTO createFromParcel(Parcel in) {
                        return new WatercateDTO(in);
                    }

                    public WatercateDTO[] newArray(int size) {
                        return new WatercateDTO[size];
                    }
                };

            }

            /**
             * Delivery part with three strings in the fixed order name, mobile, status_text for
             * writing and for both read paths.
             */
            public static class DeliveryDTO implements Parcelable {

                private String name;
                private String mobile;
                private String status_text;

                public String getMobile() {
                    return mobile;
                }

                public String getName() {
                    return name;
                }

                public String getStatus_text() {
                    return status_text;
                }

                /**
                 * Same read order as the Parcel constructor, applied to an existing instance.
                 */
                public void readFromParcel(Parcel source) {
                    name = source.readString();
                    mobile = source.readString();
                    status_text = source.readString();
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStatus_text(String status_text) {
                    this.status_text = status_text;
                }

                public int describeContents() {
                    return 0;
                }

                /**
                 * The flags argument is not used; the three strings go out in declaration order.
                 */
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    dest.writeString(mobile);
                    dest.writeString(status_text);
                }

                public DeliveryDTO() {
                }

                public DeliveryDTO(Parcel in) {
                    name = in.readString();
                    mobile = in.readString();
                    status_text = in.readString();
                }

                /**
                 * Looked up by name when readParcelable in the record restores the delivery field.
                 */
                public static final Parcelable.Creator<DeliveryDTO> CREATOR = new Parcelable.Creator<DeliveryDTO>() {
                    public DeliveryDTO createFromParcel(Parcel in) {
                        return new DeliveryDTO(in);
                    }

                    public DeliveryDTO[] newArray(int size) {
                        return new DeliveryDTO[size];
                    }
                };

            }

            /**
             * Card part holding only the number string; with a single field there is no order to
             * keep, but the value may still be null after a round trip.
             */
            public static class CardDTO implements Parcelable {

                private String number;

                public String getNumber() {
                    return number;
                }

                public void readFromParcel(Parcel source) {
                    number = source.readString();
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public int describeContents() {
                    return 0;
                }

                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(number);
                }

                public CardDTO() {
                }

                public CardDTO(Parcel in) {
                    number = in.readString();
                }

                /**
                 * Looked up by name when readParcelable in the record restores the card field.
                 */
                public static final Parcelable.Creator<CardDTO> CREATOR = new Parcelable.Creator<CardDTO>() {
                    public CardDTO createFromParcel(Parcel in) {
                        return new CardDTO(in);
                    }

                    public CardDTO[] newArray(int size) {
                        return new CardDTO[size];
                    }
                };

            }


            /**
             * Zero: the record writes only ints, longs, strings and nested Parcelables, none of
             * them file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 39 fields in declaration order; the Parcel constructor and readFromParcel
             * depend on this exact sequence and on the same typed call for each field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.order_sn);
                dest.writeInt(this.user_id);
                dest.writeInt(this.agent_id);
                dest.writeInt(this.num);
                dest.writeInt(this.send_status);
                // createtime goes out as a long; both readers must use readLong at this same
                // position.
                dest.writeLong(this.createtime);
                dest.writeInt(this.updatetime);
                dest.writeString(this.user_name);
                dest.writeString(this.user_address);
                dest.writeString(this.user_mobile);
                dest.writeInt(this.card_id);
                dest.writeString(this.remark);
                // writeParcelable stores the coupon's class name and then calls its writeToParcel
                // with the same flags; a null coupon is written as a null marker instead.
                dest.writeParcelable(this.coupon2, flags);
                dest.writeInt(this.water_id);
                dest.writeInt(this.is_coupon);
                dest.writeString(this.send_fee);
                dest.writeString(this.water_fee);
                dest.writeInt(this.water_pay_type);
                dest.writeInt(this.deposit_status);
                dest.writeString(this.deposit_fee);
                dest.writeString(this.money);
                dest.writeInt(this.pay_type);
                dest.writeInt(this.pay_status);
                dest.writeInt(this.pay_time);
                dest.writeString(this.trxid);
                // Second long in the sequence; both readers use readLong here.
                dest.writeLong(this.confirmtime);
                dest.writeInt(this.delivery_id);
                dest.writeInt(this.sendtime);
                dest.writeInt(this.order_status);
                dest.writeInt(this.deposit_num);
                dest.writeInt(this.pay_coupon);
                dest.writeString(this.balance_fee);
                dest.writeString(this.confirm_code);
                dest.writeInt(this.type);
                // The three remaining nested parts follow type and are restored in this same order
                // by both readers.
                dest.writeParcelable(this.delivery, flags);
                dest.writeParcelable(this.card, flags);
                dest.writeParcelable(this.watercate, flags);
                // Final field; a new field belongs after this line and at the end of both readers.
                dest.writeString(this.send_status_text);
            }

            /**
             * Reads the same sequence as the Parcel constructor into this existing object,
             * overwriting every field; the parcel's read position must sit at the start of a
             * record written by writeToParcel.
             */
            public void readFromParcel(Parcel source) {
                this.id = source.readInt();
                this.order_sn = source.readString();
                this.user_id = source.readInt();
                this.agent_id = source.readInt();
                this.num = source.readInt();
                this.send_status = source.readInt();
                // readLong matches the writeLong for createtime; updatetime right after is an int.
                this.createtime = source.readLong();
                this.updatetime = source.readInt();
                this.user_name = source.readString();
                this.user_address = source.readString();
                this.user_mobile = source.readString();
                this.card_id = source.readInt();
                this.remark = source.readString();
                // Uses CouponDTO's class loader so the class name stored by writeParcelable can be
                // resolved; yields null when a null coupon was written.
                this.coupon2 = source.readParcelable(CouponDTO.class.getClassLoader());
                this.water_id = source.readInt();
                this.is_coupon = source.readInt();
                this.send_fee = source.readString();
                this.water_fee = source.readString();
                this.water_pay_type = source.readInt();
                this.deposit_status = source.readInt();
                this.deposit_fee = source.readString();
                this.money = source.readString();
                this.pay_type = source.readInt();
                this.pay_status = source.readInt();
                this.pay_time = source.readInt();
                this.trxid = source.readString();
                this.confirmtime = source.readLong();
                this.delivery_id = source.readInt();
                this.sendtime = source.readInt();
                this.order_status = source.readInt();
                this.deposit_num = source.readInt();
                this.pay_coupon = source.readInt();
                this.balance_fee = source.readString();
                this.confirm_code = source.readString();
                this.type = source.readInt();
                // Same class-loader lookup for the last three nested parts, in write order.
                this.delivery = source.readParcelable(DeliveryDTO.class.getClassLoader());
                this.card = source.readParcelable(CardDTO.class.getClassLoader());
                this.watercate = source.readParcelable(WatercateDTO.class.getClassLoader());
                this.send_status_text = source.readString();
            }

            /**
             * Rebuilds a record for CREATOR by reading every field in write order; for example, a
             * record written with id 7 and a null coupon2 comes back with id 7 and getCoupon2
             * returning null, as long as the order has not drifted.
             */
            public DeliveryRecordsDataDTO(Parcel in) {
                this.id = in.readInt();
                this.order_sn = in.readString();
                this.user_id = in.readInt();
                this.agent_id = in.readInt();
                this.num = in.readInt();
                this.send_status = in.readInt();
                this.createtime = in.readLong();
                this.updatetime = in.readInt();
                this.user_name = in.readString();
                this.user_address = in.readString();
                this.user_mobile = in.readString();
                this.card_id = in.readInt();
                this.remark = in.readString();
                // coupon2 is read at the fourteenth position, between remark and water_id,
                // mirroring the writer.
                this.coupon2 = in.readParcelable(CouponDTO.class.getClassLoader());
                this.water_id = in.readInt();
                this.is_coupon = in.readInt();
                this.send_fee = in.readString();
                this.water_fee = in.readString();
                this.water_pay_type = in.readInt();
                this.deposit_status = in.readInt();
                this.deposit_fee = in.readString();
                this.money = in.readString();
                this.pay_type = in.readInt();
                this.pay_status = in.readInt();
                this.pay_time = in.readInt();
                this.trxid = in.readString();
                this.confirmtime = in.readLong();
                this.delivery_id = in.readInt();
                this.sendtime = in.readInt();
                this.order_status = in.readInt();
                this.deposit_num = in.readInt();
                this.pay_coupon = in.readInt();
                this.balance_fee = in.readString();
                this.confirm_code = in.readString();
                this.type = in.readInt();
                // Reads delivery, card and watercate in the writer's order; each readParcelable
                // returns whatever object was written at its position.
                this.delivery = in.readParcelable(DeliveryDTO.class.getClassLoader());
                this.card = in.readParcelable(CardDTO.class.getClassLoader());
                this.watercate = in.readParcelable(WatercateDTO.class.getClassLoader());
                // The reader must consume exactly what writeToParcel wrote, or anything that
                // follows this record in the same Parcel is read from the wrong position.
                this.send_status_text = in.readString();
            }

            /**
             * Unqualified Creator resolves to Parcelable.Creator because the class implements
             * Parcelable and inherits its member types; Parcel finds this field by name when
             * rebuilding a record.
             */
            public static final Creator<DeliveryRecordsDataDTO> CREATOR = new Creator<DeliveryRecordsDataDTO>() {
                // Delegates to the Parcel constructor, so readFromParcel is not on this path.
                @Override
                public DeliveryRecordsDataDTO createFromParcel(Parcel source) {
                    return new DeliveryRecordsDataDTO(source);
                }

                // Returns an array of the given size holding only nulls.
                @Override
                public DeliveryRecordsDataDTO[] newArray(int size) {
                    return new DeliveryRecordsDataDTO[size];
                }
            };
        }
    }
}
