/*
 * Gson body for changing an order's status, built through setters because it declares no
 * constructor. It carries the order id hash, status string, time, cancel-by-timer flag,
 * confirmation flag and cancel reason, plus an optional snapshot of the device location. The
 * location fields are nullable wrapper types that have setters but no getters, so they go into the
 * JSON but are never read back through this class.
 */
package ru.zennomex.driver.api.request;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason;

/**
 * Атрибуты запроса смены статуса заказа
 */
public class SetOrderStatusRequest {

    /**
     * 1, если заказ был отменён по таймеру
     */
    @SerializedName("cancel_by_timer")
    private int mCancelByTimer;
    /**
     * признак подтверждения
     */
    @SerializedName("confirmed")
    private Integer mConfirmed;

    /**
     * ид заказа
     */
    @SerializedName("idhash")
    private String mIdHash;

    /**
     * причина отмены
     */
    @SerializedName("cancel_reason")
    private OrderCancelReason mOrderCancelReason;

    /**
     * статус
     */
    @SerializedName("status")
    private String mStatus;

    /**
     * A long that stays 0 when setTime is never called; this class does not fix its unit.
     */
    @SerializedName("time")
    private long mTime;

    /**
     * Each location field is set on its own, so a request can carry any subset of them. Nothing
     * here keeps them consistent; for example, location_speed can be set while location_has_speed
     * stays null.
     */
    @Nullable
    @SerializedName("location_timestamp")
    private Long locationTimestamp;

    @Nullable
    @SerializedName("location_latitude")
    private Double locationLatitude;

    @Nullable
    @SerializedName("location_longitude")
    private Double locationLongitude;

    @Nullable
    @SerializedName("location_speed")
    private Float locationSpeed;

    @Nullable
    @SerializedName("location_has_speed")
    private Boolean locationHasSpeed;

    @Nullable
    @SerializedName("location_speed_accuracy")
    private Float locationSpeedAccuracy;

    @Nullable
    @SerializedName("location_speed_has_accuracy")
    private Boolean locationSpeedHasAccuracy;

    public int getCancelByTimer() {
        return mCancelByTimer;
    }

    /**
     * Unlike mCancelByTimer, which reads 0 when unset, mConfirmed can be null, so an absent
     * confirmation differs from a zero one.
     */
    public Integer getConfirmed() {
        return mConfirmed;
    }

    public String getIdHash() {
        return mIdHash;
    }

    public OrderCancelReason getOrderCancelReason() {
        return mOrderCancelReason;
    }

    public String getStatus() {
        return mStatus;
    }

    public long getTime() {
        return mTime;
    }

    /**
     * Per the field's note, 1 marks a cancellation by timer; any int is accepted and sent as is.
     */
    public void setCancelByTimer(int cancelByTimer) {
        this.mCancelByTimer = cancelByTimer;
    }

    public void setConfirmed(Integer confirmed) {
        this.mConfirmed = confirmed;
    }

    public void setIdHash(String idHash) {
        this.mIdHash = idHash;
    }

    /**
     * The location setters take null to clear a value. With Gson's default settings, a null
     * location field is left out of the JSON.
     */
    public void setLocationHasSpeed(@Nullable Boolean locationHasSpeed) {
        this.locationHasSpeed = locationHasSpeed;
    }

    public void setLocationLatitude(@Nullable Double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(@Nullable Double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setLocationSpeed(@Nullable Float locationSpeed) {
        this.locationSpeed = locationSpeed;
    }

    public void setLocationSpeedAccuracy(@Nullable Float locationSpeedAccuracy) {
        this.locationSpeedAccuracy = locationSpeedAccuracy;
    }

    public void setLocationSpeedHasAccuracy(@Nullable Boolean locationSpeedHasAccuracy) {
        this.locationSpeedHasAccuracy = locationSpeedHasAccuracy;
    }

    public void setLocationTimestamp(@Nullable Long locationTimestamp) {
        this.locationTimestamp = locationTimestamp;
    }

    public void setOrderCancelReason(OrderCancelReason orderCancelReason) {
        this.mOrderCancelReason = orderCancelReason;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void setTime(long time) {
        this.mTime = time;
    }
}
