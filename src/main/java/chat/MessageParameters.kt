/*
 * Gson-mapped holder whose orderId is read from the JSON key "idhash".
 */
package chat

import com.google.gson.annotations.SerializedName as b_2

data class MessageParameters(
    @field:b_2("idhash") val orderId: String?,
)
