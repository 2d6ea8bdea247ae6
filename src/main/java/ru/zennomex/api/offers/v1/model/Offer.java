package ru.zennomex.api.offers.v1.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/** An order offer as the offers API sends it: the fields every offer has, and the optional ones. */
public class Offer implements Parcelable {
    @SerializedName("required")
    private OfferRequired required = null;

    @SerializedName("optional")
    private OfferOptional optional = null;

    public Offer() {
    }

    public OfferRequired getRequired() {
        return this.required;
    }

    public OfferOptional getOptional() {
        return this.optional;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Offer offer = (Offer) obj;
        return Objects.equals(this.required, offer.required) && Objects.equals(this.optional, offer.optional);
    }

    public int hashCode() {
        return Objects.hash(this.required, this.optional);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.required);
        out.writeValue(this.optional);
    }

    public Offer(Parcel in) {
        this.required = (OfferRequired) in.readValue(OfferRequired.class.getClassLoader());
        this.optional = (OfferOptional) in.readValue(OfferOptional.class.getClassLoader());
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
