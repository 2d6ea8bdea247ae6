/*
 * Holds the start and end of the period the metrics cover, as two nullable Long values bound to
 * start_date and end_date. The numbers are stored as received, with no unit conversion and no
 * ordering check between the two bounds. equals and hashCode compare both bounds, and toString
 * prints endDate before startDate in field declaration order.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.FieldAppender;

import futures.Continuation2;

/**
 * Время, за которое собраны метрики
 */
public class QualityStatisticsResultTimeInterval {

    /**
     * Дата окончания периода
     */
    @SerializedName("end_date")
    private Long endDate = null;
    /**
     * Дата начала периода
     */
    @SerializedName("start_date")
    private Long startDate = null;

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A missing bound prints as null, so an interval with only one end set still renders.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public QualityStatisticsResultTimeInterval endDate(Long endDate) {
        this.endDate = endDate;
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
        QualityStatisticsResultTimeInterval qualityStatisticsResultTimeInterval = (QualityStatisticsResultTimeInterval)o;
        // Long values compare by numeric value through Objects.equals, so intervals built from
        // different Long instances with the same numbers are equal, and nulls on both sides match.
        return Objects.equals(this.endDate, qualityStatisticsResultTimeInterval.endDate) &&
               Objects.equals(this.startDate, qualityStatisticsResultTimeInterval.startDate);
    }

    /**
     * Дата окончания периода
     * @return endDate
     */
    public Long getEndDate() {
        return this.endDate;
    }

    /**
     * Дата начала периода
     * @return startDate
     */
    public Long getStartDate() {
        return this.startDate;
    }

    @Override
    public int hashCode() {
        return Objects.hash(endDate, startDate);
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public QualityStatisticsResultTimeInterval startDate(Long startDate) {
        // This is the chaining form of setStartDate; the two bounds are independent, so they can
        // be set in either order.
        this.startDate = startDate;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class QualityStatisticsResultTimeInterval {\n", "    endDate: ");
        FieldAppender.append(sb, toIndentedString(this.endDate), "\n", "    startDate: ");
        return Continuation2.finish(sb, toIndentedString(this.startDate), "", "");
    }
}
