package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** The waiting terms of a delivery order, with the texts shown on the way, while waiting and after it. */
public class DeliveryWaitingData {
    @SerializedName("free_waiting_time")
    private Integer freeWaitingTime = null;

    @SerializedName("min_paid_waiting_time")
    private Integer minPaidWaitingTime = null;

    @SerializedName("waiting_tariff")
    private Integer waitingTariff = null;

    @SerializedName("on_way_message_text")
    private String onWayMessageText = null;

    @SerializedName("on_waiting_message_text")
    private String onWaitingMessageText = null;

    @SerializedName("waiting_is_over_message_text")
    private String waitingIsOverMessageText = null;

    public Integer getFreeWaitingTime() {
        return freeWaitingTime;
    }

    public Integer getMinPaidWaitingTime() {
        return minPaidWaitingTime;
    }

    public Integer getWaitingTariff() {
        return waitingTariff;
    }

    public String getOnWayMessageText() {
        return onWayMessageText;
    }

    public String getOnWaitingMessageText() {
        return onWaitingMessageText;
    }

    public String getWaitingIsOverMessageText() {
        return waitingIsOverMessageText;
    }
}
