package ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data

import com.google.gson.annotations.SerializedName

/**
 * Loyalty program state item
 */
class LoyaltyProgram(

    @field:SerializedName("header")
    val header: String,

    /**
     * Type of program.
     * See [LoyaltyProgramTypes]
     */
    @field:SerializedName("type")
    val type: String,

    @field:SerializedName("comment")
    val comment: String,

    // optional url
    @field:SerializedName("url")
    val url: String?,

    // current status
    @field:SerializedName("status")
    val status: LoyaltyProgramStatus,

    @field:SerializedName("target_value")
    val targetValue: Int,

    @field:SerializedName("current_value")
    val currentValue: Int,

    @field:SerializedName("progress")
    val progress: Float,

    @field:SerializedName("style")
    var style: LoyaltyProgramStyle?,

    @field:SerializedName("uuid")
    val uuid: String?
)
