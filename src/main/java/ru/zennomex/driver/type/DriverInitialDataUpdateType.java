/*
 * Lists two kinds of driver initial-data update and makes them Parcelable by writing only the
 * constant's ordinal, which CREATOR turns back into the constant through values().
 */
package ru.zennomex.driver.type;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Тип полученных начальных данных водителя
 */
public enum  DriverInitialDataUpdateType implements Parcelable {
    UPDATE_FOR_ANKETA,
    UPDATE_FOR_DOCUMETNS;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public DriverInitialDataUpdateType createFromParcel(Parcel in) {
            // An int outside 0..1 throws ArrayIndexOutOfBoundsException, and reordering the
            // constants changes which one a given ordinal restores.
            return DriverInitialDataUpdateType.values()[in.readInt()];
        }

        @Override
        public DriverInitialDataUpdateType[] newArray(int size) {
            return new DriverInitialDataUpdateType[size];
        }
    };
}
