/*
 * Holds the list of message subjects from a "mail" response and carries it between Android
 * components as a Parcelable. Gson fills the list from the JSON key, and the parcel path writes
 * and reads it as a typed list through MessageSubject.CREATOR.
 */
package ru.zennomex.driver.api.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

public class GetMailData extends ApiData {
    @SerializedName("mail")
    private List<MessageSubject> mMessageSubjects;


    public List<MessageSubject> getMessageSubjects() {
        return mMessageSubjects;
    }

    public void setMessageSubjects(List<MessageSubject> messageSubjects) {
        mMessageSubjects = messageSubjects;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList also accepts a null list, and createTypedArrayList in the Parcel
        // constructor then reads it back as null.
        dest.writeTypedList(this.mMessageSubjects);
    }

    public GetMailData() {
    }

    public GetMailData(Parcel in) {
        this.mMessageSubjects = in.createTypedArrayList(MessageSubject.CREATOR);
    }

    public static final Parcelable.Creator<GetMailData> CREATOR = new Parcelable.Creator<GetMailData>() {
        @Override
        public GetMailData createFromParcel(Parcel source) {
            return new GetMailData(source);
        }

        @Override
        public GetMailData[] newArray(int size) {
            return new GetMailData[size];
        }
    };
}
