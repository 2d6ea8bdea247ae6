package ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data

import json.JsonFieldName

/**
 * Style block of a LoyaltyProgram; color stays the raw JSON string.
 */
data class LoyaltyProgramStyle(

    @field:JsonFieldName("color")
    val color: String
)
