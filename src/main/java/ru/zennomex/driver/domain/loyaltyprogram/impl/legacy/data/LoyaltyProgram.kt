package ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Loyalty program state item
 */
class LoyaltyProgram(

    @field:JsonFieldName("header")
    val header: String,

    /**
     * Type of program.
     * See [LoyaltyProgramTypes]
     */
    @field:JsonFieldName("type")
    val type: String,

    @field:JsonFieldName("comment")
    val comment: String,

    // optional url
    @field:JsonFieldName("url")
    val url: String?,

    // current status
    @field:JsonFieldName("status")
    val status: LoyaltyProgramStatus,

    @field:JsonFieldName("target_value")
    val targetValue: Int,

    @field:JsonFieldName("current_value")
    val currentValue: Int,

    @field:JsonFieldName("progress")
    val progress: Float,

    @field:JsonFieldName("style")
    var style: LoyaltyProgramStyle?,

    @field:JsonFieldName("uuid")
    val uuid: String?
)
