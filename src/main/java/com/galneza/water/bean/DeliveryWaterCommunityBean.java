/*
 * Data holders for a list of delivery communities. The top-level object carries a code, a message,
 * a time and a List of community entries, and each entry may hold one area entry. The two nested
 * entry types implement Android's Parcelable, so instances can be flattened into a Parcel and
 * rebuilt from it; the outer wrapper does not, so only single entries or their arrays and lists
 * can travel that way. Each entry writes its fields in one fixed order, and both its Parcel
 * constructor and readFromParcel must read them back in that same order.
 */
package com.galneza.water.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeliveryWaterCommunityBean {

    private int code;
    private String msg;
    private String time;
    /**
     * getData returns the stored list itself, or null when it was never set. An empty list and a
     * null list are distinct cases, and callers must handle both.
     */
    private List<DeliveryWaterCommunityDataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public List<DeliveryWaterCommunityDataDTO> getData() {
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

    public void setData(List<DeliveryWaterCommunityDataDTO> data) {
        this.data = data;
    }

    /**
     * Community entry. The province, city, area and agent ids are plain ints with no lookup here.
     * status has a parallel status_text that is not derived from it.
     */
    public static class DeliveryWaterCommunityDataDTO implements Parcelable {

        private int id;
        private int province_id;
        private int city_id;
        private int area_id;
        private String village;
        private int floor;
        private int unit;
        private int status;
        private int createtime;
        private int updatetime;
        private int agent_id;
        private String status_text;
        /**
         * The nested area may be null. That null survives a Parcel round trip, because
         * writeParcelable and readParcelable carry a null marker.
         */
        private DeliveryWaterCommunityDataAreaDTO area;

        public int getId() {
            return id;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getArea_id() {
            return area_id;
        }

        public String getVillage() {
            return village;
        }

        public int getFloor() {
            return floor;
        }

        public int getUnit() {
            return unit;
        }

        public int getStatus() {
            return status;
        }

        public int getCreatetime() {
            return createtime;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public String getStatus_text() {
            return status_text;
        }

        public DeliveryWaterCommunityDataAreaDTO getArea() {
            return area;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public void setArea(DeliveryWaterCommunityDataAreaDTO area) {
            this.area = area;
        }

        @Override
        public int describeContents() {
            // Returning 0 means the flattened form holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.province_id);
            dest.writeInt(this.city_id);
            dest.writeInt(this.area_id);
            dest.writeString(this.village);
            dest.writeInt(this.floor);
            dest.writeInt(this.unit);
            dest.writeInt(this.status);
            dest.writeInt(this.createtime);
            dest.writeInt(this.updatetime);
            dest.writeInt(this.agent_id);
            dest.writeString(this.status_text);
            dest.writeParcelable(this.area, flags);
        }

        /**
         * Refills an existing instance from a Parcel in the same order as writeToParcel. It
         * repeats the Parcel constructor's steps, so any change to the field list must be made in
         * writeToParcel, here and in the constructor together.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readInt();
            this.province_id = source.readInt();
            this.city_id = source.readInt();
            this.area_id = source.readInt();
            this.village = source.readString();
            this.floor = source.readInt();
            this.unit = source.readInt();
            this.status = source.readInt();
            this.createtime = source.readInt();
            this.updatetime = source.readInt();
            this.agent_id = source.readInt();
            this.status_text = source.readString();
            // The area class's own class loader is passed so that the nested object's CREATOR can
            // be found when unparcelling.
            this.area = source.readParcelable(DeliveryWaterCommunityDataAreaDTO.class.getClassLoader());
        }

        /**
         * The no-arg constructor leaves all ints at 0 and references at null, ready to be filled
         * through the setters.
         */
        public DeliveryWaterCommunityDataDTO() {
        }

        public DeliveryWaterCommunityDataDTO(Parcel in) {
            this.id = in.readInt();
            this.province_id = in.readInt();
            this.city_id = in.readInt();
            this.area_id = in.readInt();
            this.village = in.readString();
            this.floor = in.readInt();
            this.unit = in.readInt();
            this.status = in.readInt();
            this.createtime = in.readInt();
            this.updatetime = in.readInt();
            this.agent_id = in.readInt();
            this.status_text = in.readString();
            this.area = in.readParcelable(DeliveryWaterCommunityDataAreaDTO.class.getClassLoader());
        }

        /**
         * Android looks up this static field named CREATOR to rebuild entries. createFromParcel
         * delegates to the Parcel constructor, and newArray only allocates an array of nulls of
         * the requested size.
         */
        public static final Parcelable.Creator<DeliveryWaterCommunityDataDTO> CREATOR = new Parcelable.Creator<DeliveryWaterCommunityDataDTO>() {
            @Override
            public DeliveryWaterCommunityDataDTO createFromParcel(Parcel source) {
                return new DeliveryWaterCommunityDataDTO(source);
            }

            @Override
            public DeliveryWaterCommunityDataDTO[] newArray(int size) {
                return new DeliveryWaterCommunityDataDTO[size];
            }
        };
    }

    /**
     * Area entry holding one String. Its Parcel form is just that String, so writeToParcel,
     * readFromParcel and the Parcel constructor each touch exactly one value.
     */
    public static class DeliveryWaterCommunityDataAreaDTO implements Parcelable {

        private String mergename;

        public String getMergename() {
            return mergename;
        }

        public void setMergename(String mergename) {
            this.mergename = mergename;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mergename);
        }

        public void readFromParcel(Parcel source) {
            this.mergename = source.readString();
        }

        public DeliveryWaterCommunityDataAreaDTO() {
        }

        public DeliveryWaterCommunityDataAreaDTO(Parcel in) {
            this.mergename = in.readString();
        }

        public static final Parcelable.Creator<DeliveryWaterCommunityDataAreaDTO> CREATOR = new Parcelable.Creator<DeliveryWaterCommunityDataAreaDTO>() {
            @Override
            public DeliveryWaterCommunityDataAreaDTO createFromParcel(Parcel source) {
                return new DeliveryWaterCommunityDataAreaDTO(source);
            }

            @Override
            public DeliveryWaterCommunityDataAreaDTO[] newArray(int size) {
                return new DeliveryWaterCommunityDataAreaDTO[size];
            }
        };
    }
}
