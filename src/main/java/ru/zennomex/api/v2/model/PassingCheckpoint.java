/*
 * Maps four Integer checkpoint values from the JSON keys order_acceptance, arrival_to_start_point,
 * ride_start and ride_finish onto nullable fields. Gson fills the fields by reflection using their
 * @SerializedName keys. Code that builds an instance can chain the fluent methods or call the
 * setters, and both write the same field. equals, hashCode and toString all cover the four fields
 * in one fixed order.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.BuilderAppender;

import strings.Continuation2;

public class PassingCheckpoint {
    /**
     * Each Integer stays null when its key is missing from the JSON, which is different from a
     * value of 0. Getters return the boxed value, so unboxing one into an int throws
     * NullPointerException when it is null.
     */
    @SerializedName("order_acceptance")
    private Integer orderAcceptance = null;

    @SerializedName("arrival_to_start_point")
    private Integer arrivalToStartPoint = null;

    @SerializedName("ride_start")
    private Integer rideStart = null;

    @SerializedName("ride_finish")
    private Integer rideFinish = null;

    public PassingCheckpoint arrivalToStartPoint(Integer arrivalToStartPoint) {
        this.arrivalToStartPoint = arrivalToStartPoint;
        return this;
    }

    public Integer getArrivalToStartPoint() {
        return this.arrivalToStartPoint;
    }

    public Integer getOrderAcceptance() {
        return this.orderAcceptance;
    }

    public Integer getRideFinish() {
        return this.rideFinish;
    }

    public Integer getRideStart() {
        return this.rideStart;
    }

    public PassingCheckpoint orderAcceptance(Integer orderAcceptance) {
        this.orderAcceptance = orderAcceptance;
        return this;
    }

    public PassingCheckpoint rideFinish(Integer rideFinish) {
        this.rideFinish = rideFinish;
        return this;
    }

    public PassingCheckpoint rideStart(Integer rideStart) {
        this.rideStart = rideStart;
        return this;
    }

    public void setArrivalToStartPoint(Integer arrivalToStartPoint) {
        this.arrivalToStartPoint = arrivalToStartPoint;
    }

    public void setOrderAcceptance(Integer orderAcceptance) {
        this.orderAcceptance = orderAcceptance;
    }

    public void setRideFinish(Integer rideFinish) {
        this.rideFinish = rideFinish;
    }

    public void setRideStart(Integer rideStart) {
        this.rideStart = rideStart;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PassingCheckpoint passingCheckpoint = (PassingCheckpoint) o;
        // All four comparisons must hold for equality. Objects.equals counts null and null as
        // equal, so a field missing on both sides does not make two objects differ.
        if (!(Objects.equals(this.orderAcceptance, passingCheckpoint.orderAcceptance) && Objects.equals(this.arrivalToStartPoint, passingCheckpoint.arrivalToStartPoint) && Objects.equals(this.rideStart, passingCheckpoint.rideStart) && Objects.equals(this.rideFinish, passingCheckpoint.rideFinish))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same four fields keeps hashCode in step with equals, so equal
        // checkpoints land in the same hash bucket.
        return Objects.hash(new Object[]{this.orderAcceptance, this.arrivalToStartPoint, this.rideStart, this.rideFinish});
    }

    @Override
    public String toString() {
        // The text is built from each field's toIndentedString result, in declaration order.
        StringBuilder builder = f_2.a("class PassingCheckpoint {\n", "    orderAcceptance: ");
        BuilderAppender.append(builder, toIndentedString(this.orderAcceptance), "\n", "    arrivalToStartPoint: ");
        BuilderAppender.append(builder, toIndentedString(this.arrivalToStartPoint), "\n", "    rideStart: ");
        BuilderAppender.append(builder, toIndentedString(this.rideStart), "\n", "    rideFinish: ");
        return Continuation2.appendAndBuild(builder, toIndentedString(this.rideFinish), "", "");
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
