/*
 * Holds one page of chat comments from a response: the comment list under comments and an int
 * is_last value, both filled by Gson on top of ApiData. toString builds JSON-like debug text from
 * the base text, the list (each Comment rendered by its own toString) and the is_last value.
 * CREATOR and the private constructor create an instance from a parcel.
 */
package ru.zennomex.driver.api.data.chat;

import android.os.Parcel;

import java.util.List;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

public class ChatGetCommentsData extends ApiData {

    @SerializedName("is_last")
    private int mIsLast;
    @SerializedName("comments")
    private List<Comment> mComments;

    public List<Comment> getComments() {
        return mComments;
    }

    public int getIsLast() {
        return mIsLast;
    }

    public void setComments(List<Comment> comments) {
        this.mComments = comments;
    }

    public void setIsLast(int isLast) {
        this.mIsLast = isLast;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("{\"ChatGetCommentsData\":").append(super.toString());
        // A null list prints as null, and a non-null list prints each element through
        // Comment.toString.
        s.append(", \"mComments\":").append(mComments).append("");
        s.append(mIsLast);
        s.append("\"}");
        return s.toString();
    }

    //Parcelable implementation; the fields are not written to the parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ChatGetCommentsData> CREATOR = new Creator<ChatGetCommentsData>() {
        @Override
        public ChatGetCommentsData createFromParcel(final Parcel in) {
            return new ChatGetCommentsData(in);
        }

        @Override
        public ChatGetCommentsData[] newArray(final int size) {
            return new ChatGetCommentsData[size];
        }
    };

    /**
     * Reads nothing from the parcel, so a rebuilt instance has mComments null and mIsLast 0.
     */
    private ChatGetCommentsData(final Parcel in) {
    }
}
