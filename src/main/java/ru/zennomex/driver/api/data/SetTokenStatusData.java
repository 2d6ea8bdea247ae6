/*
 * Wraps a RobotType status that Gson reads from the token_status key, on top of ApiData. It writes
 * that status to a parcel after the base fields.
 */
package ru.zennomex.driver.api.data;

import android.os.Parcel;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.type.RobotType;

public class SetTokenStatusData extends ApiData {

    @SerializedName("token_status")
    private RobotType mRobotType;

    public SetTokenStatusData() {}

    public RobotType getRobotType() {
        return mRobotType;
    }

    public void setRobotType(RobotType robotType) {
        this.mRobotType = robotType;
    }

    //Parcelable implementation
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The enum is sent as its ordinal, with -1 for null, so the parcel depends on the order in
        // which the RobotType constants are declared; reordering them changes what a given number
        // means.
        dest.writeInt(mRobotType == null ? -1 : mRobotType.ordinal());
    }

    public static final Creator<SetTokenStatusData> CREATOR = new Creator<SetTokenStatusData>() {
        @Override
        public SetTokenStatusData createFromParcel(final Parcel in) {
            return new SetTokenStatusData(in);
        }

        @Override
        public SetTokenStatusData[] newArray(final int size) {
            return new SetTokenStatusData[size];
        }
    };

    public SetTokenStatusData(final Parcel in) {
        super(in);
        int tmpRobotType = in.readInt();
        // Reverses the encoding: -1 gives null, and any other value indexes values(), so 0 gives
        // the first constant; a number outside that range throws ArrayIndexOutOfBoundsException.
        mRobotType = tmpRobotType == -1
                ? null
                : RobotType.values()[tmpRobotType];
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
