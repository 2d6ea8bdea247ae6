/*
 * Holds one mail thread: its title, its messages and a can_answer value, filled by Gson from the
 * JSON keys and passed between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order (title, message list, then the int), or values would be
 * read into the wrong fields.
 */
package ru.zennomex.driver.api.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

public class GetMailTreeData extends ApiData {
    @SerializedName("title")
    private String mTitle;
    @SerializedName("messages")
    private List<Message> mMessageList;
    /**
     * Kept as the raw int sent by the server; no mapping to a boolean is done here.
     */
    @SerializedName("can_answer")
    private int mCanAnswer;


    public int getCanAnswer() {
        return mCanAnswer;
    }

    public List<Message> getMessageList() {
        return mMessageList;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setCanAnswer(int canAnswer) {
        mCanAnswer = canAnswer;
    }

    public void setMessageList(List<Message> messageList) {
        mMessageList = messageList;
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
        dest.writeString(this.mTitle);
        dest.writeTypedList(this.mMessageList);
        dest.writeInt(this.mCanAnswer);
    }

    public GetMailTreeData() {
    }

    public GetMailTreeData(Parcel in) {
        this.mTitle = in.readString();
        // Each message is rebuilt through Message.CREATOR, so Message's own field order governs
        // this part of the parcel.
        this.mMessageList = in.createTypedArrayList(Message.CREATOR);
        this.mCanAnswer = in.readInt();
    }

    public static final Parcelable.Creator<GetMailTreeData> CREATOR = new Parcelable.Creator<GetMailTreeData>() {
        @Override
        public GetMailTreeData createFromParcel(Parcel source) {
            return new GetMailTreeData(source);
        }

        @Override
        public GetMailTreeData[] newArray(int size) {
            return new GetMailTreeData[size];
        }
    };
}
