/*
 * Ride booster text, cost label and extra cost, all optional and read by Gson; Parcelize generates
 * the Parcelable code.
 */
package ru.zennomex.driver.api.v1.entity.offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class RideBooster(
    @b_2("text") val text: String? = null,
    @b_2("cost_text") val costText: String? = null,
    @b_2("additional_cost") val additionalCost: Int? = null,
) : Parcelable
