/*
 * Wraps two route calls: fetching an order's route with the auth token, and reporting a finished
 * destination.
 */
package ru.zennomex.driver.feature.activeorder.data.datasource

import app.auth2.AuthDataSource
import app.api2.RouteApi as GeoOrderApi
import app.network.api.RouteApi
import reactive.SingleResult
import ru.zennomex.api.v2.model.RouteResponse
import ru.zennomex.api.v3.model.DestinationCompleted
import ru.zennomex.api.v3.model.SuccessResponse

class OrderRouteDataSource(
    private val getUserIdInteractor: AuthDataSource,
    private val geoOrderApi: GeoOrderApi,
    private val routeApi: RouteApi
) {

    fun getRouteInProgress(orderId: String): SingleResult<RouteResponse> {
        // The token is fetched from the auth source on every call and is not cached here.
        return geoOrderApi.fetchRoute(getUserIdInteractor.getAuthToken(), orderId)
    }

    fun routeDestinationCompleted(orderHashId: String, destinationHashId: String): SingleResult<SuccessResponse> {
        // Single.fromObservable emits the observable's only item, and an empty stream or one with
        // several items ends in an error instead.
        return io.reactivex.Single.fromObservable(
            routeApi.sendDestinationCompleted(
                DestinationCompleted().also {
                    it.orderHashId = orderHashId
                    it.destinationHashId = destinationHashId
                }
            )
        )
    }
}
