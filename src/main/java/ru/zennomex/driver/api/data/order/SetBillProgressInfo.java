/*
 * Holds a title and a subtitle, filled by Gson from the "title" and "subtitle" keys and passed
 * between components as a Parcelable.
 */
package ru.zennomex.driver.api.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SetBillProgressInfo implements Parcelable {
    @SerializedName("title")
    private String mTitle;
    @SerializedName("subtitle")
    private String mSubtitle;

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title is written before the subtitle, and the Parcel constructor reads them in that
        // same order; swapping either side would swap the two strings.
        dest.writeString(this.mTitle);
        dest.writeString(this.mSubtitle);
    }

    public SetBillProgressInfo() {
    }

    /**
     * Null strings written by writeString come back as null.
     */
    public SetBillProgressInfo(Parcel in) {
        this.mTitle = in.readString();
        this.mSubtitle = in.readString();
    }

    public static final Parcelable.Creator<SetBillProgressInfo> CREATOR = new Parcelable.Creator<SetBillProgressInfo>() {
        @Override
        public SetBillProgressInfo createFromParcel(Parcel source) {
            return new SetBillProgressInfo(source);
        }

        @Override
        public SetBillProgressInfo[] newArray(int size) {
            return new SetBillProgressInfo[size];
        }
    };
}
