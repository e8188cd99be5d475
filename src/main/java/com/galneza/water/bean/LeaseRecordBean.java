/*
 * Wraps a list of lease records in the envelope of status code, message and time. Each record
 * holds order fields, money Strings, long timestamps, an upkeep list and two nested objects for
 * agent and goods details. The goods type is a static nested class, while the agent type is an
 * inner class bound to a record instance. All members are plain fields with accessors; nothing is
 * validated or derived.
 */
package com.galneza.water.bean;

import java.util.List;

public class LeaseRecordBean {


    /**
     * As a primitive int, code reads 0 when never set.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * data is null until setData is called, so iterating it needs a null check first; an empty
     * list simply yields no records.
     */
    private List<DataHydrogenEngineLeaseRecordDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public List<DataHydrogenEngineLeaseRecordDTO> getData() {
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

    public void setData(List<DataHydrogenEngineLeaseRecordDTO> data) {
        this.data = data;
    }

    public static class DataHydrogenEngineLeaseRecordDTO {

        private int id;
        /**
         * order_sn is kept as a String, so any leading zeros in it are preserved.
         */
        private String order_sn;
        /**
         * agent and goods are null until their setters are called.
         */
        private AgentHydrogenEngineLeaseRecordDTO agent;
        private GoodsDHydrogenEngineLeaseRecordTO goods;
        private int duration;
        /**
         * money, deposit and total_money are stored independently; total_money is never computed
         * from the other two here.
         */
        private String money;
        private String deposit;
        private String total_money;
        /**
         * status is an int; the record has no text form of it, while goods carries its own
         * status_text.
         */
        private int status;
        /**
         * Timestamps here are longs, unlike the int createtime in the detail bean; nothing checks
         * that endtime follows createtime.
         */
        private long createtime;
        private long updatetime;
        private long endtime;
        /**
         * upkeep holds the list reference passed to setUpkeep, not a copy.
         */
        private List<UpkeepDTOBean> upkeep;

        public int getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public AgentHydrogenEngineLeaseRecordDTO getAgent() {
            return agent;
        }

        public GoodsDHydrogenEngineLeaseRecordTO getGoods() {
            return goods;
        }

        public int getDuration() {
            return duration;
        }

        public String getMoney() {
            return money;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getTotal_money() {
            return total_money;
        }

        public int getStatus() {
            return status;
        }

        public long getCreatetime() {
            return createtime;
        }

        public long getUpdatetime() {
            return updatetime;
        }

        public long getEndtime() {
            return endtime;
        }

        public List<UpkeepDTOBean> getUpkeep() {
            return upkeep;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setAgent(AgentHydrogenEngineLeaseRecordDTO agent) {
            this.agent = agent;
        }

        public void setGoods(GoodsDHydrogenEngineLeaseRecordTO goods) {
            this.goods = goods;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public void setUpdatetime(long updatetime) {
            this.updatetime = updatetime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public void setUpkeep(List<UpkeepDTOBean> upkeep) {
            this.upkeep = upkeep;
        }

        /**
         * Being a non-static inner class, this type can only be constructed with an enclosing
         * record, e.g. record.new AgentHydrogenEngineLeaseRecordDTO(), and each instance keeps a
         * reference to that record.
         */
        public class AgentHydrogenEngineLeaseRecordDTO {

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
         * Static, so it can be created without any record instance.
         */
        public static class GoodsDHydrogenEngineLeaseRecordTO {

            private String name;
            private String status_text;

            public String getName() {
                return name;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }
        }
    }
}
