package app.order.availability

import app.store.ScreenState2 as ActiveOrderStorage
import app.driver.DriverClient
import driver.session.ResponseHandler as DriverSharedPrefs
import app.mappers.IndexedMapper
import dispatch2.TaggedFunction as OrderAvailabilityMapper
import app.request.OrderRepository as ApiOrderManager
import lj.o_2

class OrderAvailabilityRepository(
    val client: DriverClient,
    val apiOrderManager: ApiOrderManager,
    val prefs: DriverSharedPrefs,
    val storage: ActiveOrderStorage
) : OrderAvailabilityProvider {

    /**
     * Combines the driver state with the active order, mapped to Unit (IndexedMapper.unitMapper2), and then
     * passes both through OrderAvailabilityMapper, which gets this repository.
     */
    override fun observeAvailability(): o_2<Boolean> =
        client.session.driverState()
            .V(storage.itemsStream().R(IndexedMapper.unitMapper2 as oj.i_2<Any, Unit>))
            .F(OrderAvailabilityMapper(this) as oj.i_2<Unit, o_2<Boolean>>, false, Int.MAX_VALUE)
            .u()
}
