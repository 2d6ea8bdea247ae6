/*
 * Exposes delivery polygons as a shared stream of Demand lists. The chain starts from a Unit and
 * passes DispatchFunction, which is built with this repository, to n0. The result is then replayed
 * and wrapped in o_2.
 */
package data.delivery

import app.network.api.DeliveryApi
import delivery.polygons.PolygonsResponseMapper
import lj.o_2
import app.dispatch.DispatchFunction
import polygons.Demand
import ru.zennomex.api.v3.model.DeliveryPolygons
import schedulers.SchedulerProvider

class DeliveryPolygonsRepository(
    val deliveryApi: DeliveryApi,
    @JvmField val schedulerProvider: SchedulerProvider
) : PolygonsSource {

    /** Turns each polygons response into the map's zones (DispatchFunction 23). */
    @JvmField
    val polygonsResponseMapper = PolygonsResponseMapper()

    /**
     * Public mutable state that starts as EMPTY_POLYGONS. FetchPolygons reads its hash for each
     * request.
     */
    @JvmField
    var polygons: DeliveryPolygons = EMPTY_POLYGONS

    /**
     * replay(1).refCount() lets concurrent subscribers share one upstream run, and late
     * subscribers receive the latest list.
     */
    @Suppress("UNCHECKED_CAST")
    private val polygonsStream: o_2<List<Demand>> = o_2.of(
        jk.a_2.y0(Unit)
            .n0(DispatchFunction(this) as io.reactivex.functions.Function<Unit, io.reactivex.ObservableSource<List<Demand>>>)
            .replay(1)
            .refCount()
    )


    companion object {

        @Deprecated("")
        @JvmField
        val EMPTY_POLYGONS: DeliveryPolygons = DeliveryPolygons().apply { hash = "" }
    }

    /**
     * Every call returns the same shared instance.
     */
    override fun observePolygons(): o_2<List<Demand>> = polygonsStream
}
