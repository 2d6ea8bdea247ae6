package ru.zennomex.api.offers.v1.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/** What accepting, rejecting or ignoring an offer does to the driver's motivation points. */
public class MotivationChange implements Parcelable {
    @SerializedName("blocked_after_current_offer_ignored")
    private Boolean blockedAfterCurrentOfferIgnored = null;
    @SerializedName("blocked_after_current_offer_rejected")
    private Boolean blockedAfterCurrentOfferRejected = null;
    @SerializedName("cancellation_description_offer_ignored")
    private String cancellationDescriptionOfferIgnored = null;
    @SerializedName("cancellation_description_offer_rejected")
    private String cancellationDescriptionOfferRejected = null;
    @SerializedName("current_value")
    private BigDecimal currentValue = null;
    @SerializedName("gain_points")
    private BigDecimal gainPoints = null;
    @SerializedName("is_last")
    private Boolean isLast = null;
    @SerializedName("lost_points_offer_ignored")
    private BigDecimal lostPointsOfferIgnored = null;
    @SerializedName("lost_points_offer_rejected")
    private BigDecimal lostPointsOfferRejected = null;

    public MotivationChange() {
    }

    public Boolean isBlockedAfterCurrentOfferIgnored() {
        return this.blockedAfterCurrentOfferIgnored;
    }

    public Boolean isBlockedAfterCurrentOfferRejected() {
        return this.blockedAfterCurrentOfferRejected;
    }

    public String getCancellationDescriptionOfferIgnored() {
        return this.cancellationDescriptionOfferIgnored;
    }

    public String getCancellationDescriptionOfferRejected() {
        return this.cancellationDescriptionOfferRejected;
    }

    public BigDecimal getCurrentValue() {
        return this.currentValue;
    }

    public BigDecimal getGainPoints() {
        return this.gainPoints;
    }

    public Boolean isIsLast() {
        return this.isLast;
    }

    public BigDecimal getLostPointsOfferIgnored() {
        return this.lostPointsOfferIgnored;
    }

    public BigDecimal getLostPointsOfferRejected() {
        return this.lostPointsOfferRejected;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MotivationChange other = (MotivationChange) obj;
        return Objects.equals(this.blockedAfterCurrentOfferIgnored, other.blockedAfterCurrentOfferIgnored)
                && Objects.equals(this.blockedAfterCurrentOfferRejected, other.blockedAfterCurrentOfferRejected)
                && Objects.equals(this.cancellationDescriptionOfferIgnored, other.cancellationDescriptionOfferIgnored)
                && Objects.equals(this.cancellationDescriptionOfferRejected, other.cancellationDescriptionOfferRejected)
                && Objects.equals(this.currentValue, other.currentValue)
                && Objects.equals(this.gainPoints, other.gainPoints)
                && Objects.equals(this.isLast, other.isLast)
                && Objects.equals(this.lostPointsOfferIgnored, other.lostPointsOfferIgnored)
                && Objects.equals(this.lostPointsOfferRejected, other.lostPointsOfferRejected);
    }

    public int hashCode() {
        return Objects.hash(this.blockedAfterCurrentOfferIgnored, this.blockedAfterCurrentOfferRejected,
                this.cancellationDescriptionOfferIgnored, this.cancellationDescriptionOfferRejected, this.currentValue,
                this.gainPoints, this.isLast, this.lostPointsOfferIgnored, this.lostPointsOfferRejected);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.blockedAfterCurrentOfferIgnored);
        out.writeValue(this.blockedAfterCurrentOfferRejected);
        out.writeValue(this.cancellationDescriptionOfferIgnored);
        out.writeValue(this.cancellationDescriptionOfferRejected);
        out.writeValue(this.currentValue);
        out.writeValue(this.gainPoints);
        out.writeValue(this.isLast);
        out.writeValue(this.lostPointsOfferIgnored);
        out.writeValue(this.lostPointsOfferRejected);
    }

    public MotivationChange(Parcel in) {
        this.blockedAfterCurrentOfferIgnored = (Boolean) in.readValue(null);
        this.blockedAfterCurrentOfferRejected = (Boolean) in.readValue(null);
        this.cancellationDescriptionOfferIgnored = (String) in.readValue(null);
        this.cancellationDescriptionOfferRejected = (String) in.readValue(null);
        this.currentValue = (BigDecimal) in.readValue(null);
        this.gainPoints = (BigDecimal) in.readValue(null);
        this.isLast = (Boolean) in.readValue(null);
        this.lostPointsOfferIgnored = (BigDecimal) in.readValue(null);
        this.lostPointsOfferRejected = (BigDecimal) in.readValue(null);
    }

    public static final Creator<MotivationChange> CREATOR = new Creator<MotivationChange>() {
        public MotivationChange createFromParcel(Parcel in) {
            return new MotivationChange(in);
        }

        public MotivationChange[] newArray(int size) {
            return new MotivationChange[size];
        }
    };
}
