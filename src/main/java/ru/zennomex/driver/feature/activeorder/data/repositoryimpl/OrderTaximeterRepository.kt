/*
 * Loads taximeter data and paid wait-time info for an order from OrderTaximeterDataSource.
 * loadItem wraps the order id in IdHashBody, requests the taximeter and maps the response to
 * OrderTaximeter. loadDetails first resolves a location, builds request params from it and calls
 * orderWait. It then maps any new paid wait time through the mapper.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.api.model.IdHashBody
import app.api.model.LocationState
import app.mapper.PaidWaitTimeMapper
import app.mapper.TaximeterResponseMapper
import app.order.model.OrderWaitRequestEntity as OrderWaitRequest
import app.order4.OrderTaximeter
import app.order4.PaidWaitTimeInfo
import api.response.OrderWaitResponse
import app.store.ItemLoader
import io.reactivex.Maybe
import io.reactivex.Single
import lj.l_2
import lj.w_2
import location.LocationProvider2
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderTaximeterDataSource

/**
 * Репозиторий таксометра заказа
 */
internal class OrderTaximeterRepository(
    private val orderTaximeterDataSource: OrderTaximeterDataSource,
    private val locationRepository: LocationProvider2,
    private val newToUnconfirmedPaidWaitTimeMapper: PaidWaitTimeMapper,
    private val getTaximeterResponseToOrderTaximeterMapper: TaximeterResponseMapper,
) : ItemLoader {

    override fun loadItem(orderId: String): w_2<OrderTaximeter> {
        return w_2.of(Single.just(IdHashBody(orderId))
            .flatMap(orderTaximeterDataSource::getTaximeter)
            .map(getTaximeterResponseToOrderTaximeterMapper))
    }

    override fun loadDetails(request: OrderWaitRequest): l_2<PaidWaitTimeInfo> {
        // Only delivery orders look up the last known location. Other orders send a default
        // LocationState and skip the lookup.
        val locationSingle = if (request.isDeliveryOrder) {
            locationRepository.getLastKnownLocation().map(LocationState::fromLocation)
        } else {
            Single.just(LocationState())
        }
        return l_2.of(locationSingle
            .map(request::toParams)
            .flatMap(orderTaximeterDataSource::orderWait)
            .filter { it.newPaidWaitTime != null }
            .map(OrderWaitResponse::newPaidWaitTime)
            .map(newToUnconfirmedPaidWaitTimeMapper))
    }
}
