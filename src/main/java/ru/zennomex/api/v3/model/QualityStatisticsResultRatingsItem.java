/*
 * Holds one rating entry that pairs a numeric driver rating with a trip rating grade, both bound
 * to snake_case JSON keys by annotation. driverRating is a BigDecimal, so Gson keeps the JSON
 * number's digits as written instead of passing them through double. TripRatingEnum maps the
 * upper-case strings EXCELLENT, NORMAL and LOW to constants through its own adapter. Fields are
 * set by chaining methods or void setters, and equals and hashCode compare both fields.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import v1.FieldAppender;

import futures.Continuation2;

public class QualityStatisticsResultRatingsItem {

    @SerializedName("driver_rating")
    private BigDecimal driverRating = null;
    @SerializedName("trip_rating")
    private TripRatingEnum tripRating = null;

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public QualityStatisticsResultRatingsItem driverRating(BigDecimal driverRating) {
        this.driverRating = driverRating;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QualityStatisticsResultRatingsItem qualityStatisticsResultRatingsItem = (QualityStatisticsResultRatingsItem)o;
        // BigDecimal.equals also compares scale, so items whose ratings are 4.5 and 4.50 are
        // unequal even though the numbers have the same value.
        return Objects.equals(this.driverRating, qualityStatisticsResultRatingsItem.driverRating) &&
               Objects.equals(this.tripRating, qualityStatisticsResultRatingsItem.tripRating);
    }

    public BigDecimal getDriverRating() {
        return this.driverRating;
    }

    public TripRatingEnum getTripRating() {
        return this.tripRating;
    }

    @Override
    public int hashCode() {
        // BigDecimal.hashCode also depends on scale, which keeps this hash consistent with equals.
        return Objects.hash(driverRating, tripRating);
    }

    public void setDriverRating(BigDecimal driverRating) {
        this.driverRating = driverRating;
    }

    public void setTripRating(TripRatingEnum tripRating) {
        this.tripRating = tripRating;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class QualityStatisticsResultRatingsItem {\n", "    driverRating: ");
        FieldAppender.append(sb, toIndentedString(this.driverRating), "\n", "    tripRating: ");
        return Continuation2.finish(sb, toIndentedString(this.tripRating), "", "");
    }

    public QualityStatisticsResultRatingsItem tripRating(TripRatingEnum tripRating) {
        this.tripRating = tripRating;
        return this;
    }

    @JsonAdapter(TripRatingEnum.Adapter.class)
    public enum TripRatingEnum {
        /**
         * Here the wire strings are the constant names themselves, in upper case.
         */
        EXCELLENT("EXCELLENT"),
        NORMAL("NORMAL"),
        LOW("LOW");

        private String value;

        TripRatingEnum(String value) {
            this.value = value;
        }

        /**
         * The match is case-sensitive: "LOW" returns LOW, but "low" or null returns null.
         */
        public static TripRatingEnum fromValue(String text) {
            for (TripRatingEnum b : TripRatingEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static class Adapter extends TypeAdapter<TripRatingEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TripRatingEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TripRatingEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                // An unmatched grade becomes a null tripRating instead of an error.
                return TripRatingEnum.fromValue(String.valueOf(value));
            }
        }
    }

}
