/*
 * Carries a record of three ints and two Strings and lets Android pass it through a Parcel.
 * writeToParcel writes id, related_id, status, status_text and title in that order, and both the
 * Parcel constructor and readFromParcel read them back in the same order; CREATOR is what the
 * platform calls to rebuild instances.
 */
package com.galneza.water.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpkeepDTOBean implements Parcelable {

    private int id;
    private int related_id;
    private int status;
    private String status_text;
    private String title;

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one; ints start
     * at 0 and Strings at null.
     */
    public UpkeepDTOBean() {
    }
    public int getId() {
        return id;
    }

    public int getRelated_id() {
        return related_id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRelated_id(int related_id) {
        this.related_id = related_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 says the flattened form holds no file descriptors; all five fields are ints or
        // Strings.
        return 0;
    }

    /**
     * Refills an existing instance using the constructor's read order; a Parcel written by another
     * type or not positioned at this record's start yields scrambled fields.
     */
    public void readFromParcel(Parcel p) {
        this.id = p.readInt();
        this.related_id = p.readInt();
        this.status = p.readInt();
        this.status_text = p.readString();
        this.title = p.readString();
    }

    /**
     * Android locates this field by the exact name CREATOR, so it must stay public, static and
     * named as is.
     */
    public static final Parcelable.Creator<UpkeepDTOBean> CREATOR = new Parcelable.Creator<UpkeepDTOBean>() {

        @Override
        public UpkeepDTOBean createFromParcel(Parcel source) {

            return new UpkeepDTOBean(source);
        }

        @Override
        public UpkeepDTOBean[] newArray(int size) {
            return new UpkeepDTOBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: adding a field means adding its write here and its read
        // at the same position in both readers.
        dest.writeInt(this.id);
        dest.writeInt(this.related_id);
        dest.writeInt(this.status);
        // writeString accepts null and readString then returns null, so unset Strings survive the
        // round trip.
        dest.writeString(this.status_text);
        dest.writeString(this.title);
    }

    public UpkeepDTOBean(Parcel source) {
        this.id = source.readInt();
        this.related_id = source.readInt();
        this.status = source.readInt();
        this.status_text = source.readString();
        this.title = source.readString();
    }

}
