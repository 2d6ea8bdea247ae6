package app.order.availability

import activeorder.data.ActiveOrderStorage
import app.driver.DriverClient
import app.driver.DriverSharedPrefs
import app.mappers.IndexedMapper
import app.order.state.OrderAvailabilityMapper
import app.request.ApiOrderManager
import lj.o_2

class OrderAvailabilityRepository(
    val client: DriverClient,
    val apiOrderManager: ApiOrderManager,
    val prefs: DriverSharedPrefs,
    val storage: ActiveOrderStorage
) : OrderAvailabilityProvider {

    /**
     * Combines the driver state with the active order, mapped by ACTIVE_ORDER_MAPPER, and then
     * passes both through OrderAvailabilityMapper, which gets this repository.
     */
    override fun observeAvailability(): o_2<Boolean> =
        client.session.driverState()
            .V(storage.observeActiveOrder().R(IndexedMapper.ACTIVE_ORDER_MAPPER))
            .F(OrderAvailabilityMapper(this), false, Int.MAX_VALUE)
            .u()
}
