package ru.zennomex.api.v3.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** The loyalty programme status (GET loyalty-program/status): the current tier, all tiers, the earnings texts and the info block. */
public class LoyaltyProgramStatusResponse {
    @SerializedName("current_status")
    private LoyaltyProgramStatus currentStatus = null;

    @SerializedName("current_earnings")
    private String currentEarnings = null;

    @SerializedName("end_of_earnings_period")
    private String endOfEarningsPeriod = null;

    @SerializedName("info_v2")
    private LoyaltyProgramInfoV2 infoV2 = null;

    @SerializedName("status_validity_period")
    private String statusValidityPeriod = null;

    @SerializedName("statuses")
    private List<LoyaltyProgramStatus> statuses = null;

    public LoyaltyProgramStatus getCurrentStatus() {
        return currentStatus;
    }

    public String getCurrentEarnings() {
        return currentEarnings;
    }

    public String getEndOfEarningsPeriod() {
        return endOfEarningsPeriod;
    }

    public LoyaltyProgramInfoV2 getInfoV2() {
        return infoV2;
    }

    public String getStatusValidityPeriod() {
        return statusValidityPeriod;
    }

    public List<LoyaltyProgramStatus> getStatuses() {
        return statuses;
    }
}
