/*
 * Gson fills id from personal_goal_uuid and endsAt from ends_at, which may be null.
 */
package ru.zennomex.driver.domain.loyaltyprogram.api.entity

import com.google.gson.annotations.SerializedName

data class DormeTixHeader(
    @SerializedName("personal_goal_uuid")
    val id: String,
    @SerializedName("ends_at")
    val endsAt: Long? = null
)
