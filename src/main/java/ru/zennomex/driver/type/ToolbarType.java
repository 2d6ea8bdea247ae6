/*
 * Names the two toolbar kinds and parcels a constant as its ordinal, which CREATOR maps back
 * through values(); MENU_TOOLBAR is 0, SUB_TOOLBAR is 1, and any other int throws
 * ArrayIndexOutOfBoundsException.
 */
package ru.zennomex.driver.type;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Типы toolbar
 */
public enum  ToolbarType implements Parcelable {
    MENU_TOOLBAR,
    SUB_TOOLBAR;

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
        public ToolbarType createFromParcel(Parcel in) {
            return ToolbarType.values()[in.readInt()];
        }

        @Override
        public ToolbarType[] newArray(int size) {
            return new ToolbarType[size];
        }
    };
}
