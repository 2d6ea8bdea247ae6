/*
 * Represents one message in a thread: id, send time, text, sender name and a from_me marker. Gson
 * fills it from JSON, and the parcel path flattens the UnixTime to its seconds as text so that a
 * missing time survives as null.
 */
package ru.zennomex.driver.api.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.v1.entity.offer.UnixTime;

public class Message implements Parcelable {
    @SerializedName("id")
    private int mId;
    /**
     * Has no setter; it is filled by Gson or by the Parcel constructor.
     */
    @SerializedName("date_ts")
    private UnixTime dateTs;
    @SerializedName("text")
    private String mText;
    @SerializedName("from_me")
    private int mFromMe;
    @SerializedName("from")
    private String mFrom;


    public UnixTime getDateTs() {
        return dateTs;
    }

    public String getFrom() {
        return mFrom;
    }

    public int getFromMe() {
        return mFromMe;
    }

    public int getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public void setFromMe(int fromMe) {
        mFromMe = fromMe;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setText(String text) {
        mText = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        // A null time is written as a null string; otherwise the seconds go as text, which
        // Double.parseDouble in the constructor reads back whether they were written as a whole
        // number or a decimal.
        dest.writeString(dateTs == null ? null : String.valueOf(dateTs.getSeconds()));
        dest.writeString(this.mText);
        dest.writeInt(this.mFromMe);
        dest.writeString(this.mFrom);
    }

    public Message() {
    }

    public Message(Parcel in) {
        this.mId = in.readInt();
        String dateStr = in.readString();
        // Rebuilds the UnixTime from the parsed seconds; text that is not a number would throw
        // NumberFormatException here.
        this.dateTs = dateStr == null ? null : new UnixTime(Double.parseDouble(dateStr));
        this.mText = in.readString();
        this.mFromMe = in.readInt();
        this.mFrom = in.readString();
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
