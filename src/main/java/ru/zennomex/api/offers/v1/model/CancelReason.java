package ru.zennomex.api.offers.v1.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/** A reason the driver may give for declining an offer. */
public class CancelReason implements Parcelable {
    @SerializedName("id")
    private BigDecimal id = null;

    @SerializedName("text")
    private String text = null;

    public CancelReason() {
    }

    public BigDecimal getId() {
        return this.id;
    }

    public String getText() {
        return this.text;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CancelReason reason = (CancelReason) obj;
        return Objects.equals(this.id, reason.id) && Objects.equals(this.text, reason.text);
    }

    public int hashCode() {
        return Objects.hash(this.id, this.text);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.id);
        out.writeValue(this.text);
    }

    public CancelReason(Parcel in) {
        this.id = (BigDecimal) in.readValue(null);
        this.text = (String) in.readValue(null);
    }

    public static final Creator<CancelReason> CREATOR = new Creator<CancelReason>() {
        public CancelReason createFromParcel(Parcel in) {
            return new CancelReason(in);
        }

        public CancelReason[] newArray(int size) {
            return new CancelReason[size];
        }
    };
}
