/*
 * Holds a response envelope of int code, msg and time whose DataDTO carries one RichDTO record and
 * a list of RichOrderDTO entries. RichDTO keeps barrel and give_barrel as ints and nests a UserDTO
 * with account, family, login and balance fields, while RichOrderDTO holds a per-order num,
 * order_sn and send status. Every method only reads or writes one field, so no totals, state
 * changes or checks happen here. Time fields use different widths: createtime is long in RichDTO
 * and RichOrderDTO but int in UserDTO, as are jointime, logintime and the other time fields there.
 */
package com.galneza.water.bean;

import java.util.List;

public class WaterDeliveryMineBean {

    /**
     * Unset code reads as 0, the same as an explicit 0, so a missing code cannot be detected from
     * this field alone.
     */
    private int code;
    private DataDTO data;
    private String msg;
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

    public static class DataDTO {

        /**
         * rich may be null while richOrder is set, or the reverse; each must be checked on its
         * own.
         */
        private RichDTO rich;
        /**
         * Null rather than empty when never set; setRichOrder stores the reference without
         * copying.
         */
        private List<RichOrderDTO> richOrder;

        public RichDTO getRich() {
            return rich;
        }

        public List<RichOrderDTO> getRichOrder() {
            // Returns the stored list itself, so a caller that adds or removes entries changes
            // what every later caller sees.
            return richOrder;
        }

        public void setRich(RichDTO rich) {
            this.rich = rich;
        }

        public void setRichOrder(List<RichOrderDTO> richOrder) {
            this.richOrder = richOrder;
        }

        /**
         * barrel and give_barrel are separate int fields and nothing sums them; a total such as
         * barrel 5 plus give_barrel 2 = 7 must be computed by the caller.
         */
        public static class RichDTO {

            private int user_id;
            private int barrel;
            /**
             * long holds values past 2147483647; casting this value into UserDTO's int createtime
             * keeps only the low 32 bits for such values.
             */
            private long createtime;
            private int id;
            /**
             * The text form sits beside the numeric createtime with no link, so updating one
             * leaves the other unchanged.
             */
            private String create_time_text;
            private int give_barrel;
            /**
             * user_id above and user.getId() are stored separately; nothing here checks that they
             * match.
             */
            private UserDTO user;

            public int getUser_id() {
                return user_id;
            }

            public int getBarrel() {
                return barrel;
            }

            public long getCreatetime() {
                return createtime;
            }

            public int getId() {
                return id;
            }

            public String getCreate_time_text() {
                return create_time_text;
            }

            public int getGive_barrel() {
                return give_barrel;
            }

            /**
             * Null when no user was set, so a chain like getUser().getUsername() needs a null
             * check first.
             */
            public UserDTO getUser() {
                return user;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setBarrel(int barrel) {
                this.barrel = barrel;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCreate_time_text(String create_time_text) {
                this.create_time_text = create_time_text;
            }

            public void setGive_barrel(int give_barrel) {
                this.give_barrel = give_barrel;
            }

            public void setUser(UserDTO user) {
                this.user = user;
            }

            /**
             * A wide account record whose fields are all independent with no cross-checks; ids
             * such as id, pid, family_pid, agent_id and inrate_id are plain ints that read 0 when
             * unset.
             */
            public static class UserDTO {

                private String username;
                private int agent_id;
                private int id;
                private String avatar;
                /**
                 * score and money are Strings, so numeric use requires parsing: new
                 * BigDecimal("12.50") keeps both decimals, whereas "12.50" + "1" concatenates to
                 * "12.501".
                 */
                private String score;
                private String mobile;
                private int inrate_id;
                private String share_code;
                private String share_image;
                /**
                 * jointime, prevtime, logintime, updatetime, endtime, family_time and createtime
                 * are ints, so each holds at most 2147483647 and a long assigned here must be
                 * cast, losing its high bits.
                 */
                private int jointime;
                private String joinip;
                private int prevtime;
                private int logintime;
                private String loginip;
                private int updatetime;
                private int status;
                private int endtime;
                private String salt;
                private String pay_password;
                private String pay_salt;
                private int family_time;
                private int pid;
                private String family_name;
                /**
                 * is_family is an int rather than a boolean, as is is_update, so callers compare
                 * against specific values; unset reads 0.
                 */
                private int is_family;
                private int family_pid;
                private String password;
                /**
                 * gender has no range check; an unset gender reads 0, the same as an explicit 0.
                 */
                private int gender;
                /**
                 * hobby_ids is one String, not a list; splitting it into separate ids is left to
                 * the caller.
                 */
                private String hobby_ids;
                private int is_update;
                private String money;
                /**
                 * group is an int here, while UserinfoBean in VipCenterActivityBean stores group
                 * as a String, so values from the two cannot be compared without converting one
                 * side.
                 */
                private int group;
                private int createtime;

                public String getUsername() {
                    return username;
                }

                public int getAgent_id() {
                    return agent_id;
                }

                public int getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getScore() {
                    return score;
                }

                public String getMobile() {
                    return mobile;
                }

                public int getInrate_id() {
                    return inrate_id;
                }

                public String getShare_code() {
                    return share_code;
                }

                public String getShare_image() {
                    return share_image;
                }

                public int getJointime() {
                    return jointime;
                }

                public String getJoinip() {
                    return joinip;
                }

                public int getPrevtime() {
                    return prevtime;
                }

                public int getLogintime() {
                    return logintime;
                }

                public String getLoginip() {
                    return loginip;
                }

                public int getUpdatetime() {
                    return updatetime;
                }

                public int getStatus() {
                    return status;
                }

                public int getEndtime() {
                    return endtime;
                }

                public String getSalt() {
                    return salt;
                }

                public String getPay_password() {
                    return pay_password;
                }

                public String getPay_salt() {
                    return pay_salt;
                }

                public int getFamily_time() {
                    return family_time;
                }

                public int getPid() {
                    return pid;
                }

                public String getFamily_name() {
                    return family_name;
                }

                public int getIs_family() {
                    return is_family;
                }

                public int getFamily_pid() {
                    return family_pid;
                }

                public String getPassword() {
                    return password;
                }

                public int getGender() {
                    return gender;
                }

                public String getHobby_ids() {
                    return hobby_ids;
                }

                public int getIs_update() {
                    return is_update;
                }

                public String getMoney() {
                    return money;
                }

                public int getGroup() {
                    return group;
                }

                public int getCreatetime() {
                    return createtime;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setAgent_id(int agent_id) {
                    this.agent_id = agent_id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setInrate_id(int inrate_id) {
                    this.inrate_id = inrate_id;
                }

                public void setShare_code(String share_code) {
                    this.share_code = share_code;
                }

                public void setShare_image(String share_image) {
                    this.share_image = share_image;
                }

                public void setJointime(int jointime) {
                    this.jointime = jointime;
                }

                public void setJoinip(String joinip) {
                    this.joinip = joinip;
                }

                public void setPrevtime(int prevtime) {
                    this.prevtime = prevtime;
                }

                public void setLogintime(int logintime) {
                    this.logintime = logintime;
                }

                public void setLoginip(String loginip) {
                    this.loginip = loginip;
                }

                public void setUpdatetime(int updatetime) {
                    this.updatetime = updatetime;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setEndtime(int endtime) {
                    this.endtime = endtime;
                }

                public void setSalt(String salt) {
                    this.salt = salt;
                }

                public void setPay_password(String pay_password) {
                    this.pay_password = pay_password;
                }

                public void setPay_salt(String pay_salt) {
                    this.pay_salt = pay_salt;
                }

                public void setFamily_time(int family_time) {
                    this.family_time = family_time;
                }

                public void setPid(int pid) {
                    this.pid = pid;
                }

                public void setFamily_name(String family_name) {
                    this.family_name = family_name;
                }

                public void setIs_family(int is_family) {
                    this.is_family = is_family;
                }

                public void setFamily_pid(int family_pid) {
                    this.family_pid = family_pid;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public void setHobby_ids(String hobby_ids) {
                    this.hobby_ids = hobby_ids;
                }

                public void setIs_update(int is_update) {
                    this.is_update = is_update;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public void setGroup(int group) {
                    this.group = group;
                }

                public void setCreatetime(int createtime) {
                    this.createtime = createtime;
                }
            }
        }

        /**
         * One order entry; send_status and send_status_text are set independently, so
         * setSend_status(1) does not change the text.
         */
        public static class RichOrderDTO {

            /**
             * num has no bounds check, so 0 and negative values are stored as given.
             */
            private int num;
            private int id;
            /**
             * order_sn is a String and id an int; both are stored separately and nothing ties one
             * to the other.
             */
            private String order_sn;
            private int send_status;
            /**
             * long here as in RichDTO, so values past the int range are kept intact.
             */
            private long createtime;
            private String send_status_text;
            /**
             * remark stays null when never set; a reader showing it needs a null check.
             */
            private String remark;

            public int getNum() {
                return num;
            }

            public int getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getSend_status() {
                return send_status;
            }

            public long getCreatetime() {
                return createtime;
            }

            public String getSend_status_text() {
                return send_status_text;
            }

            public String getRemark() {
                return remark;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setSend_status(int send_status) {
                this.send_status = send_status;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public void setSend_status_text(String send_status_text) {
                this.send_status_text = send_status_text;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
