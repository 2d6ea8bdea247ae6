/*
 * Gson-mapped message pairing a nullable order id hash with a nullable ttlSec.
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2

data class DorraTorMessage(
        @b_2("order_idhash") val orderIdHash: String?,
        @b_2("ttl") val ttlSec: Int?
)
