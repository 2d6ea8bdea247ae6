package ru.zennomex.driver.api.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * shiftId is an Int, while the other ids in these requests are strings.
 */
data class PurchaseShiftRequest(
    @JsonFieldName("shift_id") val shiftId: Int,
)
