package ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Style block of a LoyaltyProgram; color stays the raw JSON string.
 */
data class LoyaltyProgramStyle(

    @field:JsonFieldName("color")
    val color: String
)
