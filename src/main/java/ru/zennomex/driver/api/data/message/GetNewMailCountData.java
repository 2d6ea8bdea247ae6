/*
 * Carries the unread-mail count from a "count" response, with a constructor for building it in
 * code and a Parcel path that writes the single int.
 */
package ru.zennomex.driver.api.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

public class GetNewMailCountData extends ApiData {
    @SerializedName("count")
    private int count;

    /**
     * Sets the count directly; the no-argument constructor leaves it at 0 until Gson or setCount
     * fills it.
     */
    public GetNewMailCountData(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    public GetNewMailCountData() {
    }

    public GetNewMailCountData(Parcel in) {
        // Reads the one int written by writeToParcel.
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<GetNewMailCountData> CREATOR = new Parcelable.Creator<GetNewMailCountData>() {
        @Override
        public GetNewMailCountData createFromParcel(Parcel source) {
            return new GetNewMailCountData(source);
        }

        @Override
        public GetNewMailCountData[] newArray(int size) {
            return new GetNewMailCountData[size];
        }
    };
}
