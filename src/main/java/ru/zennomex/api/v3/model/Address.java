package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * An address of a route point (EndAddress.address). The fields are a guess after the sibling address models
 * (RobotDestinationAddress): a point and its title and subtitle.
 */
public class Address {
    @SerializedName("latitude")
    private Double latitude = null;
    @SerializedName("longitude")
    private Double longitude = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("subtitle")
    private String subtitle = null;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Address other = (Address) o;
        return Objects.equals(latitude, other.latitude) && Objects.equals(longitude, other.longitude)
                && Objects.equals(title, other.title) && Objects.equals(subtitle, other.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude, title, subtitle);
    }

    @Override
    public String toString() {
        return "class Address {\n    latitude: " + latitude + "\n    longitude: " + longitude + "\n    title: " + title
                + "\n    subtitle: " + subtitle + "\n}";
    }
}
