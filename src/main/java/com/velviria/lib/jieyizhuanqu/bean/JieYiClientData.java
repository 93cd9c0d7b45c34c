/*
 * Holds one client's details (name, gender code, birthday string, exact-hour flag, example flag)
 * as a mutable Parcelable so it can pass between Android components. Constructors and chained
 * setters fill it. writeToParcel and the Parcel constructor move it into and out of a Parcel, so
 * both must handle the same five fields in the same order.
 */
package com.velviria.lib.jieyizhuanqu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JieYiClientData implements Parcelable {

    /**
     * Marks an example record rather than real client input. It stays false unless set through the
     * five-argument constructor or setIsExample.
     */
    private boolean mIsExample; // 是否是范例
    private String mName;
    private int gender;
    private String birthday;
    private boolean isExactHour;

    public JieYiClientData(){
    }

    public JieYiClientData(String name, int gender, String birthday) {
        // Both flags default to false here.
        this(name, gender, birthday, false, false);
    }

    public JieYiClientData(String name, int gender, String birthday, boolean isExactHour,
                         boolean isExample) {
        mIsExample = isExample;
        mName = name;
        this.gender = gender;
        this.birthday = birthday;
        this.isExactHour = isExactHour;
    }

    protected JieYiClientData(Parcel in) {
        // Read order must mirror writeToParcel exactly: example byte, name, gender, birthday,
        // exact-hour byte. Only a 0 byte reads back as false; any other byte is true.
        mIsExample = in.readByte() != 0;
        mName = in.readString();
        gender = in.readInt();
        birthday = in.readString();
        isExactHour = in.readByte() != 0;
    }

    public static final Creator<JieYiClientData> CREATOR = new Creator<JieYiClientData>() {
        @Override
        public JieYiClientData createFromParcel(Parcel in) {
            return new JieYiClientData(in);
        }

        @Override
        public JieYiClientData[] newArray(int size) {
            return new JieYiClientData[size];
        }
    };

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public boolean getIsExactHour() {
        return isExactHour;
    }

    public boolean getIsExample() {
        return mIsExample;
    }

    public String getName() {
        return mName;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * JieYiClientData().setName(n).setGender(g).
     */
    public JieYiClientData setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public JieYiClientData setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public JieYiClientData setIsExactHour(boolean isExactHour) {
        this.isExactHour = isExactHour;
        return this;
    }

    public JieYiClientData setIsExample(boolean isExample) {
        mIsExample = isExample;
        return this;
    }

    public JieYiClientData setName(String name) {
        mName = name;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a single byte, 1 or 0, because the Parcel constructor reads them back
        // with readByte.
        dest.writeByte((byte) (mIsExample ? 1 : 0));
        dest.writeString(mName);
        dest.writeInt(gender);
        dest.writeString(birthday);
        dest.writeByte((byte) (isExactHour ? 1 : 0));
    }

    @Override
    public String toString() {
        return "JieYiClientData{" +
                "mIsExample=" + mIsExample +
                ", mName='" + mName + '\'' +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", isExactHour=" + isExactHour +
                '}';
    }
}
