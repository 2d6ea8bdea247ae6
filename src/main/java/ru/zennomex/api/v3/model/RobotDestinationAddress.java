/*
 * Holds one destination address: BigDecimal latitude and longitude plus locality, title and
 * subtitle strings, mapped by Gson from keys of the same names. Each field has a getter, a void
 * setter and a chaining setter that returns this. equals and hashCode cover all five fields, and
 * because the coordinates are BigDecimal, their decimal scale counts in both. toString lists the
 * fields in declaration order.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.math.BigDecimal;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.SectionAppender;

import text.Continuation2;

public class RobotDestinationAddress {
    /**
     * BigDecimal keeps the digits from the JSON exactly, with no binary rounding; no range check
     * for valid coordinates happens in this class.
     */
    @SerializedName("latitude")
    private BigDecimal latitude;

    @SerializedName("locality")
    private String locality;

    @SerializedName("longitude")
    private BigDecimal longitude;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("title")
    private String title;

    public RobotDestinationAddress() {
        this.latitude = null;
        this.locality = null;
        this.longitude = null;
        this.subtitle = null;
        this.title = null;
    }

    /**
     * BigDecimal text can use exponent notation, e.g. new BigDecimal("1E+3") prints "1E+3"; it has
     * no newlines, so only the strings could be indented.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Exact class comparison: an instance of a subclass never equals a
        // RobotDestinationAddress.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RobotDestinationAddress robotDestinationAddress = (RobotDestinationAddress) obj;
        // BigDecimal.equals also compares scale, so a latitude of 55.70 and one of 55.7 make two
        // otherwise identical addresses unequal; compareTo is the way to test coordinates by
        // numeric value.
        if (!Objects.equals(this.latitude, robotDestinationAddress.latitude) || !Objects.equals(this.locality, robotDestinationAddress.locality) || !Objects.equals(this.longitude, robotDestinationAddress.longitude) || !Objects.equals(this.subtitle, robotDestinationAddress.subtitle) || !Objects.equals(this.title, robotDestinationAddress.title)) {
            result = false;
        }
        return result;
    }

    public BigDecimal getLatitude() {
        return this.latitude;
    }

    public String getLocality() {
        return this.locality;
    }

    public BigDecimal getLongitude() {
        return this.longitude;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // BigDecimal.hashCode is also scale-sensitive, which keeps this hash consistent with the
        // scale-aware equals above.
        return Objects.hash(new Object[]{this.latitude, this.locality, this.longitude, this.subtitle, this.title});
    }

    /**
     * Chaining setter: it stores the given BigDecimal reference as-is, with no rescaling, and
     * returns this.
     */
    public RobotDestinationAddress latitude(BigDecimal latitude) {
        this.latitude = latitude;
        return this;
    }

    public RobotDestinationAddress locality(String locality) {
        this.locality = locality;
        return this;
    }

    public RobotDestinationAddress longitude(BigDecimal longitude) {
        this.longitude = longitude;
        return this;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RobotDestinationAddress subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public RobotDestinationAddress title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        // Builds a header and then one "name: " label for each of the five fields in declaration
        // order, ending with title.
        StringBuilder sb = f_2.a("class RobotDestinationAddress {\n", "    latitude: ");
        SectionAppender.append(sb, toIndentedString(this.latitude), "\n", "    locality: ");
        SectionAppender.append(sb, toIndentedString(this.locality), "\n", "    longitude: ");
        SectionAppender.append(sb, toIndentedString(this.longitude), "\n", "    subtitle: ");
        SectionAppender.append(sb, toIndentedString(this.subtitle), "\n", "    title: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(this.title), "", "");
    }
}
