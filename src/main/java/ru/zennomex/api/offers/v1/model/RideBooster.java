/*
 * Holds one ride booster entry as three nullable fields that Gson fills from the JSON keys text,
 * cost_text and additional_cost, and that Android can pass between components as a Parcelable.
 * Values are set through setters or through chainable methods that return this. Equality and
 * hashing cover all three fields, and writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package ru.zennomex.api.offers.v1.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class RideBooster implements Parcelable {
    /**
     * Every field starts as null, so a JSON key that is absent leaves its field null and the
     * getter returns null rather than a default.
     */
    @SerializedName("text")
    private String text = null;

    @SerializedName("cost_text")
    private String costText = null;

    @SerializedName("additional_cost")
    private Integer additionalCost = null;

    public RideBooster() {
    }

    public RideBooster additionalCost(Integer additionalCost) {
        this.additionalCost = additionalCost;
        return this;
    }

    public RideBooster costText(String costText) {
        this.costText = costText;
        return this;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals a RideBooster, even when every field matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RideBooster rideBooster = (RideBooster) obj;
        // Objects.equals treats two nulls as equal, so two new instances with no fields set
        // compare equal.
        if (!Objects.equals(this.text, rideBooster.text) || !Objects.equals(this.costText, rideBooster.costText) || !Objects.equals(this.additionalCost, rideBooster.additionalCost)) {
            z = false;
        }
        return z;
    }

    public Integer getAdditionalCost() {
        return this.additionalCost;
    }

    public String getCostText() {
        return this.costText;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects get equal hashes; null
     * fields are allowed.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.text, this.costText, this.additionalCost});
    }

    public void setAdditionalCost(Integer additionalCost) {
        this.additionalCost = additionalCost;
    }

    public void setCostText(String costText) {
        this.costText = costText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public RideBooster text(String text) {
        this.text = text;
        return this;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class RideBooster {\n");
        stringBuilder.append("    text: ");
        stringBuilder.append(toIndentedString(this.text));
        stringBuilder.append("\n");
        stringBuilder.append("    costText: ");
        stringBuilder.append(toIndentedString(this.costText));
        stringBuilder.append("\n");
        stringBuilder.append("    additionalCost: ");
        stringBuilder.append(toIndentedString(this.additionalCost));
        return stringBuilder.toString();
    }

    /**
     * Null prints as the word null; otherwise every line after the first gets four spaces in
     * front, so a multi-line value stays under its label.
     */
    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so null fields survive the round trip; the order
     * here must match the reads in the Parcel constructor.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.text);
        out.writeValue(this.costText);
        out.writeValue(this.additionalCost);
    }

    /**
     * Reads in the same order that writeToParcel writes; changing the order would put values into
     * the wrong fields or fail on the casts.
     */
    public RideBooster(Parcel in) {
        this.text = (String) in.readValue(null);
        this.costText = (String) in.readValue(null);
        this.additionalCost = (Integer) in.readValue(null);
    }

    /**
     * The Android framework looks up this factory by the exact name CREATOR to rebuild instances
     * and arrays from a Parcel.
     */
    public static final Creator<RideBooster> CREATOR = new Creator<RideBooster>() {
        public RideBooster createFromParcel(Parcel in) {
            return new RideBooster(in);
        }

        public RideBooster[] newArray(int size) {
            return new RideBooster[size];
        }
    };
}
