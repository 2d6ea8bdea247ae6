package ru.zennomex.api.offers.v1.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/** A booster shown on an offer: its icon and title. */
public class Booster implements Parcelable {
    @SerializedName("icon_url")
    private String iconUrl = null;

    @SerializedName("title")
    private String title = null;

    public Booster() {
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Booster booster = (Booster) obj;
        return Objects.equals(this.iconUrl, booster.iconUrl) && Objects.equals(this.title, booster.title);
    }

    public int hashCode() {
        return Objects.hash(this.iconUrl, this.title);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.iconUrl);
        out.writeValue(this.title);
    }

    public Booster(Parcel in) {
        this.iconUrl = (String) in.readValue(null);
        this.title = (String) in.readValue(null);
    }

    public static final Creator<Booster> CREATOR = new Creator<Booster>() {
        public Booster createFromParcel(Parcel in) {
            return new Booster(in);
        }

        public Booster[] newArray(int size) {
            return new Booster[size];
        }
    };
}
