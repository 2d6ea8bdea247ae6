/*
 * Gson model of a balance-change message whose sum stays null when absent.
 */
package ru.zennomex.driver.api.data.wsapp.balance

import com.google.gson.annotations.SerializedName

data class NotifyBalanceChangedData(
    @SerializedName("sum")
    val sum: Float? = null
)
