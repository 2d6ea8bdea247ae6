/*
 * Moshi model of the socket auth message. Built with no arguments, it holds action "auth" and a
 * payload whose token is read from FuelSdk.authToken when the payload is constructed.
 */
package ru.zennomex.fuelsdk.base.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network4.FuelSdk

@JsonClass(generateAdapter = true)
data class SocketSendAuth(
    @Json(name = "action") val action: String = "auth",
    @Json(name = "payload") val payload: SocketSendAuthPayload = SocketSendAuthPayload()
) {

    @JsonClass(generateAdapter = true)
    data class SocketSendAuthPayload(
        @Json(name = "token") val token: String = FuelSdk.authToken
    )
}
