/*
 * Holds the result of assigning an order: a success message, a robot type read from "token_status"
 * and optional reclassification link data. It parcels the enum by ordinal and the link data as a
 * Gson JSON string, and the Parcel constructor reverses both in the same order.
 */
package ru.zennomex.driver.api.data.order;

import android.os.Parcel;
import android.os.Parcelable;

import app.driver.profile2.ApiData;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.type.RobotType;

import app.message.ActionLinkData;

public class AssignOrderData extends ApiData {
    @SerializedName("success_msg")
    private String mSuccessMsg;
    /**
     * Has no setter; it is filled by Gson or by the Parcel constructor.
     */
    @SerializedName("carReclassificationData")
    private ActionLinkData carReclassificationData;

    @SerializedName("token_status")
    private RobotType mRobotType;

    public ActionLinkData getCarReclassificationData() {
        return carReclassificationData;
    }

    public RobotType getRobotType() {
        return mRobotType;
    }

    public String getSuccessMsg() {
        return mSuccessMsg;
    }

    public void setRobotType(RobotType robotType) {
        mRobotType = robotType;
    }

    public void setSuccessMsg(String successMsg) {
        mSuccessMsg = successMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSuccessMsg);
        // -1 marks a null type; otherwise the ordinal is written, so reordering the RobotType
        // constants changes what existing parcels decode to.
        dest.writeInt(this.mRobotType == null ? -1 : this.mRobotType.ordinal());
        // Sent as JSON text produced by Gson, and a null object as a null string, so the
        // constructor can tell the two apart.
        dest.writeString(this.carReclassificationData == null ? null : new Gson().toJson(this.carReclassificationData));
    }

    public AssignOrderData() {
    }

    public AssignOrderData(Parcel in) {
        this.mSuccessMsg = in.readString();
        int tmpMRobotType = in.readInt();
        // An ordinal outside the range of RobotType.values() would throw
        // ArrayIndexOutOfBoundsException.
        this.mRobotType = tmpMRobotType == -1 ? null : RobotType.values()[tmpMRobotType];
        String tmpReclassificationJson = in.readString();
        this.carReclassificationData = tmpReclassificationJson == null ? null : new Gson().fromJson(tmpReclassificationJson, ActionLinkData.class);
    }

    public static final Parcelable.Creator<AssignOrderData> CREATOR = new Parcelable.Creator<AssignOrderData>() {
        @Override
        public AssignOrderData createFromParcel(Parcel source) {
            return new AssignOrderData(source);
        }

        @Override
        public AssignOrderData[] newArray(int size) {
            return new AssignOrderData[size];
        }
    };
}
