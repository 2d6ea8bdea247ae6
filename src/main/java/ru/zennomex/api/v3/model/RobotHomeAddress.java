/*
 * Holds an address as Gson reads it from JSON: the time from which it may be edited (an
 * org.threeten.bp Instant), latitude, longitude and free text. Every field is a nullable wrapper
 * or reference, so a missing key stays null instead of turning into 0 or false. The fluent methods
 * and the setters write the same fields, and equals, hashCode and toString use all four in
 * declaration order.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Instant;

import format.FieldAppender;

import text.Continuation2;

public class RobotHomeAddress {

    /**
     * A JSON string can only become an Instant if the Gson instance used has an adapter for this
     * type, since Gson has no built-in conversion for it.
     */
    @SerializedName("editable_since")
    private Instant editableSince = null;

    /**
     * A boxed Float, so no value is told apart from 0.0, and with 32 bits of precision a
     * coordinate near 55.75 keeps only about six or seven significant digits.
     */
    @SerializedName("latitude")
    private Float latitude = null;

    @SerializedName("longitude")
    private Float longitude = null;

    @SerializedName("text")
    private String text = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public RobotHomeAddress editableSince(Instant editableSince) {
        this.editableSince = editableSince;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        RobotHomeAddress other = (RobotHomeAddress) o;
        // Float.equals compares bit patterns, so two NaN values count as equal while 0.0f and
        // -0.0f do not.
        return Objects.equals(this.editableSince, other.editableSince)
         && Objects.equals(this.latitude, other.latitude)
         && Objects.equals(this.longitude, other.longitude)
         && Objects.equals(this.text, other.text);
    }

    public Instant getEditableSince() {
        return this.editableSince;
    }

    public Float getLatitude() {
        return this.latitude;
    }

    public Float getLongitude() {
        return this.longitude;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so instances that are equal under the bitwise Float
        // comparison also hash alike.
        return Objects.hash(new Object[]{this.editableSince, this.latitude, this.longitude, this.text});
    }

    public RobotHomeAddress latitude(Float latitude) {
        this.latitude = latitude;
        return this;
    }

    public RobotHomeAddress longitude(Float longitude) {
        this.longitude = longitude;
        return this;
    }

    public void setEditableSince(Instant editableSince) {
        this.editableSince = editableSince;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setText(String text) {
        this.text = text;
    }

    public RobotHomeAddress text(String text) {
        this.text = text;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class RobotHomeAddress {\n", "    editableSince: ");
        // Instant and Float values print through their own toString after the indenting pass, and
        // null ones print as "null".
        FieldAppender.append(sb, this.toIndentedString(this.editableSince), "\n", "    latitude: ");
        FieldAppender.append(sb, this.toIndentedString(this.latitude), "\n", "    longitude: ");
        FieldAppender.append(sb, this.toIndentedString(this.longitude), "\n", "    text: ");
        return Continuation2.finish(sb, this.toIndentedString(this.text), "", "");
    }
}
