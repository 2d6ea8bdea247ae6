/*
 * Generic socket payload: nullable typed data plus a nullable integer "success".
 */
package app.message

import com.google.gson.annotations.SerializedName as b_2

data class SocketMessage<out T>(
    @b_2("data") val data: T?,
    @b_2("success") val success: Int?
)
