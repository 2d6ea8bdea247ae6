package ru.zennomex.driver.api.request

import json.JsonFieldName

/**
 * shiftId is an Int, while the other ids in these requests are strings.
 */
data class PurchaseShiftRequest(
    @JsonFieldName("shift_id") val shiftId: Int,
)
