/*
 * Retrofit interface that POSTs a PushConfirmation, serialized as JSON, to the confirm_push
 * endpoint.
 */
package ru.zennomex.driver.data.external.api

import lj.a_2
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PushConfirmationApi {

    @Headers("Content-Type:application/json")
    @POST("confirm_push")
    fun sendPushConfirmation(@Body body: PushConfirmation): a_2
}
