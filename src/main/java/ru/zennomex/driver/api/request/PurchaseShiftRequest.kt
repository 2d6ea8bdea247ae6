/*
 * Request body carrying one integer shift id under the key "shift_id".
 */
package ru.zennomex.driver.api.request

import com.google.gson.annotations.SerializedName

data class PurchaseShiftRequest(
    @SerializedName("shift_id") val shiftId: Int,
)
