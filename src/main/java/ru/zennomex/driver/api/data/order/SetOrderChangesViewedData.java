/*
 * Carries an order's id hash as a request payload: Gson maps the field to the JSON key idhash, and
 * the Parcelable methods let the object cross a Parcel, where writeToParcel and the Parcel
 * constructor handle the same single string.
 */
package ru.zennomex.driver.api.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

public class SetOrderChangesViewedData extends ApiData {

    @SerializedName("idhash")
    private String mIdhash;

    public String getIdhash() {
        return mIdhash;
    }

    public void setIdhash(String idhash) {
        mIdhash = idhash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id hash is written as a null string and read back as null. Any field added here
        // must be written and read at the same position.
        dest.writeString(mIdhash);
    }

    public SetOrderChangesViewedData() {
    }

    public SetOrderChangesViewedData(Parcel in) {
        mIdhash = in.readString();
    }

    public static final Parcelable.Creator<SetOrderChangesViewedData> CREATOR = new Parcelable.Creator<SetOrderChangesViewedData>() {
        @Override
        public SetOrderChangesViewedData createFromParcel(Parcel source) {
            return new SetOrderChangesViewedData(source);
        }

        @Override
        public SetOrderChangesViewedData[] newArray(int size) {
            return new SetOrderChangesViewedData[size];
        }
    };
}
