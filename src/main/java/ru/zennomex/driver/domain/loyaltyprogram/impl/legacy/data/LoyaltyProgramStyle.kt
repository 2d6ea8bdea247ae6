/*
 * Gson-mapped style of a loyalty program item, holding one color string.
 */
package ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data

import com.google.gson.annotations.SerializedName

data class LoyaltyProgramStyle(

    @field:SerializedName("color")
    val color: String
)
