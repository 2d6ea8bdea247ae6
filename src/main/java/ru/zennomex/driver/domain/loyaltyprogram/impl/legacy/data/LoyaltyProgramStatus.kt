package ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data

import com.google.gson.annotations.SerializedName

/**
 * Each constant is read from the JSON string in its SerializedName annotation, not from the
 * constant name.
 */
enum class LoyaltyProgramStatus {
    /**
     * Goal in progress
     */
    @SerializedName("in_progress")
    IN_PROGRESS,

    /**
     * Task is completed
     */
    @SerializedName("completed")
    COMPLETED,

    @SerializedName("error")
    ERROR,

    /**
     * Goal is on offer
     */
    @SerializedName("offer")
    OFFER,

    /**
     * Task is not completed
     */
    @SerializedName("failed")
    FAILED;
}
