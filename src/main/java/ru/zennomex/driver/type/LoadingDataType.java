/*
 * Names the two kinds of data being loaded and parcels a constant as its ordinal, restored by
 * CREATOR through values(), so POLYGONS travels as 0 and GET_URLS as 1.
 */
package ru.zennomex.driver.type;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Тип загружаемых данных
 */
public enum  LoadingDataType implements Parcelable {
    POLYGONS,
    GET_URLS;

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
        public LoadingDataType createFromParcel(Parcel in) {
            return LoadingDataType.values()[in.readInt()];
        }

        @Override
        public LoadingDataType[] newArray(int size) {
            return new LoadingDataType[size];
        }
    };
}
