/*
 * Forwards waiting and taximeter requests to the taximeter API and returns its Single results
 * unchanged.
 */
package ru.zennomex.driver.feature.activeorder.data.datasource

import app.api.driver.TaximeterApi
import reactive.SingleResult
import app.api.model.IdHashBody
import app.api.model.LocationState
import api.response.GetTaximeterResponse
import api.response.OrderWaitResponse

class OrderTaximeterDataSource(private val orderTaximeterApi: TaximeterApi) {

    fun orderWait(orderWaitRequest: LocationState): SingleResult<OrderWaitResponse> =
        orderTaximeterApi.orderWait(orderWaitRequest)

    /**
     * Only the idHash of the request body is sent, not the body itself.
     */
    fun getTaximeter(getTaximeterRequest: IdHashBody): SingleResult<GetTaximeterResponse> =
        orderTaximeterApi.getTaximeter(getTaximeterRequest.idHash)
}
