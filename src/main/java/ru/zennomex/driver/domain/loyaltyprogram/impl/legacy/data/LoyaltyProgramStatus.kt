package ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each constant is read from the JSON string in its JsonFieldName annotation, not from the
 * constant name.
 */
enum class LoyaltyProgramStatus {
    /**
     * Goal in progress
     */
    @JsonFieldName("in_progress")
    IN_PROGRESS,

    /**
     * Task is completed
     */
    @JsonFieldName("completed")
    COMPLETED,

    @JsonFieldName("error")
    ERROR,

    /**
     * Goal is on offer
     */
    @JsonFieldName("offer")
    OFFER,

    /**
     * Task is not completed
     */
    @JsonFieldName("failed")
    FAILED;
}
