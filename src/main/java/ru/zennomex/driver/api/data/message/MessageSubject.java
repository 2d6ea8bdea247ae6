/*
 * Represents one entry in the mail list held by GetMailData: a string id, a time, a title and a
 * check value. Fields come from Gson, and the Parcel path writes id, time, title and check in that
 * order, flattening the UnixTime to seconds text so that null is kept.
 */
package ru.zennomex.driver.api.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.v1.entity.offer.UnixTime;

public class MessageSubject implements Parcelable {
    /**
     * The id is a String here, unlike the int id in Message.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("date_ts")
    private UnixTime dateTs;

    @SerializedName("title")
    private String mTitle;
    @SerializedName("check")
    private int mCheck;


    public int getCheck() {
        return mCheck;
    }

    public UnixTime getDateTs() {
        return dateTs;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setCheck(int check) {
        mCheck = check;
    }

    public void setId(String id) {
        mId = id;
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
        dest.writeString(this.mId);
        // Same encoding as in Message: null stays null, otherwise the seconds are written as text
        // for Double.parseDouble to read back.
        dest.writeString(dateTs == null ? null : String.valueOf(dateTs.getSeconds()));
        dest.writeString(this.mTitle);
        dest.writeInt(this.mCheck);
    }

    public MessageSubject() {
    }

    public MessageSubject(Parcel in) {
        this.mId = in.readString();
        String dateStr = in.readString();
        // A null string gives a null time; any other value must parse as a number.
        this.dateTs = dateStr == null ? null : new UnixTime(Double.parseDouble(dateStr));
        this.mTitle = in.readString();
        this.mCheck = in.readInt();
    }

    public static final Parcelable.Creator<MessageSubject> CREATOR = new Parcelable.Creator<MessageSubject>() {
        @Override
        public MessageSubject createFromParcel(Parcel source) {
            return new MessageSubject(source);
        }

        @Override
        public MessageSubject[] newArray(int size) {
            return new MessageSubject[size];
        }
    };
}
