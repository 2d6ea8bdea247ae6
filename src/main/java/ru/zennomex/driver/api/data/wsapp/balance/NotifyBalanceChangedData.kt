package ru.zennomex.driver.api.data.wsapp.balance

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * sum defaults to null, so a missing amount can still be represented.
 */
data class NotifyBalanceChangedData(
    @JsonFieldName("sum")
    val sum: Float? = null
)
