/*
 * Gson-mapped message carrying one id hash under the JSON key idhash.
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2

data class CameOutMessageData(
        @b_2("idhash") val idHash: String
)
