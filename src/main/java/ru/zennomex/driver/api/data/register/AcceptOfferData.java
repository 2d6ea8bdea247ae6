/*
 * Request payload holding one int under the JSON key accepted, which also travels through a
 * Parcel. writeToParcel and the Parcel constructor each handle that single int.
 */
package ru.zennomex.driver.api.data.register;

import android.os.Parcel;
import android.os.Parcelable;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

public class AcceptOfferData extends ApiData {
    @SerializedName("accepted")
    private int mAccepted;

    public int getAccepted() {
        return mAccepted;
    }

    public void setAccepted(int mAccepted) {
        this.mAccepted = mAccepted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads this one int back, so any field added later must be written
        // here and read there at the same position.
        dest.writeInt(this.mAccepted);
    }

    public AcceptOfferData() {
    }

    public AcceptOfferData(Parcel in) {
        this.mAccepted = in.readInt();
    }

    public static final Parcelable.Creator<AcceptOfferData> CREATOR = new Parcelable.Creator<AcceptOfferData>() {
        @Override
        public AcceptOfferData createFromParcel(Parcel source) {
            return new AcceptOfferData(source);
        }

        @Override
        public AcceptOfferData[] newArray(int size) {
            return new AcceptOfferData[size];
        }
    };
}
