/*
 * Wraps the driver status reply: a blocked flag, the nested DriverStatusDataResponse under the
 * JSON key data, and a change timestamp held as a Long. Readers, fluent writers and setters each
 * touch a single field. equals, hashCode and toString cover all three fields, and equality
 * recurses into the nested data object's own equals.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.StringFieldAppender;

import strings.Continuation2;

public class DriverStatusResponse {

    @SerializedName("is_blocked")
    private Boolean isBlocked = null;
    @SerializedName("data")
    private DriverStatusDataResponse data = null;
    /**
     * A boxed Long, so an absent key stays null rather than zero; unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("last_change_timestamp")
    private Long lastChangeTimestamp = null;

    private String toIndentedString(Object object) {
        return object == null ? "null" : object.toString().replace("\n", "\n    ");
    }

    public DriverStatusResponse data(DriverStatusDataResponse data) {
        this.data = data;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            DriverStatusResponse driverStatusResponse = (DriverStatusResponse) o;
            // Two responses match only when their data objects are equal field by field through
            // DriverStatusDataResponse.equals, not merely when they share a reference.
            return Objects.equals(this.isBlocked, driverStatusResponse.isBlocked) && Objects.equals(this.data, driverStatusResponse.data) && Objects.equals(this.lastChangeTimestamp, driverStatusResponse.lastChangeTimestamp);
        } else {
            return false;
        }
    }

    public DriverStatusDataResponse getData() {
        return this.data;
    }

    public Long getLastChangeTimestamp() {
        return this.lastChangeTimestamp;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.isBlocked, this.data, this.lastChangeTimestamp);
    }

    public DriverStatusResponse isBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
        return this;
    }

    /**
     * The doubled prefix comes from the field being named isBlocked. The result is null when the
     * key was absent.
     */
    public Boolean isIsBlocked() {
        return this.isBlocked;
    }

    public DriverStatusResponse lastChangeTimestamp(Long lastChangeTimestamp) {
        this.lastChangeTimestamp = lastChangeTimestamp;
        return this;
    }

    public void setData(DriverStatusDataResponse data) {
        this.data = data;
    }

    public void setIsBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setLastChangeTimestamp(Long lastChangeTimestamp) {
        this.lastChangeTimestamp = lastChangeTimestamp;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class DriverStatusResponse {\n", "    isBlocked: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.isBlocked), "\n", "    data: ");
        // The data field's multi-line text gets its inner lines indented by toIndentedString, so
        // it nests under the data label.
        StringFieldAppender.append(sb, this.toIndentedString(this.data), "\n", "    lastChangeTimestamp: ");
        return Continuation2.build(sb, this.toIndentedString(this.lastChangeTimestamp), "", "");
    }
}
