/*
 * Gson model for the address history reply, which reads its entry list from the "addresses" key.
 */
package ru.zennomex.driver.data.geo.api

import com.google.gson.annotations.SerializedName as b_2
import ru.zennomex.driver.core.utils.DontObfurscate

@DontObfurscate
data class AddressHistoryResponse(
        @b_2("addresses")
        val addresses: List<HistoryAddress>
)
