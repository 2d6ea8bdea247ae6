/*
 * Holds the message id that a response returns under id_message after a chat comment is added, as
 * an ApiData subclass. In parcel form it is a single int, written by writeToParcel and read back
 * by the private constructor that CREATOR calls. toString wraps the base class's text and the id
 * in JSON-like text.
 */
package ru.zennomex.driver.api.data.chat;

import android.os.Parcel;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

public class ChatAddCommentData extends ApiData {

    @SerializedName("id_message")
    private int mMessageId;

    public int getMessageId() {
        return mMessageId;
    }

    public void setMessageId(int messageId) {
        this.mMessageId = messageId;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("{\"ChatAddCommentData\":").append(super.toString());
        // The id is quoted as if it were a string, so id 42 gives "mMessageId":"42".
        s.append(", \"mMessageId\":\"").append(mMessageId);
        s.append("\"}");
        return s.toString();
    }

    //Parcelable implementation
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMessageId);
    }

    public static final Creator<ChatAddCommentData> CREATOR = new Creator<ChatAddCommentData>() {
        @Override
        public ChatAddCommentData createFromParcel(final Parcel in) {
            return new ChatAddCommentData(in);
        }

        @Override
        public ChatAddCommentData[] newArray(final int size) {
            return new ChatAddCommentData[size];
        }
    };

    /**
     * Reads exactly the one int that writeToParcel writes, so the two must stay in step.
     */
    private ChatAddCommentData(final Parcel in) {
        mMessageId = in.readInt();
    }
}
