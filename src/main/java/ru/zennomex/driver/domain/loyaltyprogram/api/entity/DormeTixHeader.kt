package ru.zennomex.driver.domain.loyaltyprogram.api.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * id maps from personal_goal_uuid. endsAt defaults to null, so a goal may have no end time.
 */
data class DormeTixHeader(
    @JsonFieldName("personal_goal_uuid")
    val id: String,
    @JsonFieldName("ends_at")
    val endsAt: Long? = null
)
