/*
 * Groups a driver's ratings with the time interval they were collected over, as a Gson data object
 * whose list and interval are bound to ratings and time_interval. Each list element is a
 * QualityStatisticsResultRatingsItem and the interval is a QualityStatisticsResultTimeInterval, so
 * equals, hashCode and toString here recurse into those types. The ratings list starts empty, so
 * addRatingsItem works on a new instance. ratings and setRatings replace the list reference
 * without copying.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.FieldAppender;

import futures.Continuation2;

public class QualityStatisticsResult {

    /**
     * оценки водителя
     */
    @SerializedName("ratings")
    private List<QualityStatisticsResultRatingsItem> ratings = new ArrayList<>();
    @SerializedName("time_interval")
    private QualityStatisticsResultTimeInterval timeInterval = null;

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

    public QualityStatisticsResult addRatingsItem(QualityStatisticsResultRatingsItem ratingsItem) {
        // Throws NullPointerException if the list was replaced by null through ratings or
        // setRatings.
        this.ratings.add(ratingsItem);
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
        QualityStatisticsResult qualityStatisticsResult = (QualityStatisticsResult)o;
        // Compares lists element by element in order, delegating to each item's equals, and
        // compares the interval through its own equals.
        return Objects.equals(this.ratings, qualityStatisticsResult.ratings) &&
               Objects.equals(this.timeInterval, qualityStatisticsResult.timeInterval);
    }

    /**
     * оценки водителя
     * @return ratings
     */
    public List<QualityStatisticsResultRatingsItem> getRatings() {
        return this.ratings;
    }

    /**
     * Get timeInterval
     * @return timeInterval
     */
    public QualityStatisticsResultTimeInterval getTimeInterval() {
        return this.timeInterval;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ratings, timeInterval);
    }

    public QualityStatisticsResult ratings(List<QualityStatisticsResultRatingsItem> ratings) {
        this.ratings = ratings;
        return this;
    }

    public void setRatings(List<QualityStatisticsResultRatingsItem> ratings) {
        this.ratings = ratings;
    }

    public void setTimeInterval(QualityStatisticsResultTimeInterval timeInterval) {
        this.timeInterval = timeInterval;
    }

    public QualityStatisticsResult timeInterval(QualityStatisticsResultTimeInterval timeInterval) {
        this.timeInterval = timeInterval;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class QualityStatisticsResult {\n", "    ratings: ");
        // Nested items print over several lines, and toIndentedString shifts their inner lines
        // four spaces so they nest under the ratings and timeInterval labels.
        FieldAppender.append(sb, toIndentedString(this.ratings), "\n", "    timeInterval: ");
        return Continuation2.finish(sb, toIndentedString(this.timeInterval), "", "");
    }
}
