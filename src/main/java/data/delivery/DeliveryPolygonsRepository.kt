package data.delivery

import app.network.api.DeliveryApi
import lj.o_2
import loaders.PolygonsLoader
import polygons.Demand
import ru.zennomex.api.v3.model.DeliveryPolygons
import schedulers.SchedulerProvider

class DeliveryPolygonsRepository(
    val deliveryApi: DeliveryApi,
    val schedulerProvider: SchedulerProvider
) : PolygonsSource {

    /**
     * Holds an empty hash until replaced, and FetchPolygons sends this field's current hash.
     */
    var polygons: DeliveryPolygons = EMPTY_POLYGONS

    /**
     * Built once at construction, so every observer gets this same stream instance.
     */
    private val polygonsStream: o_2<List<Demand>> =
        jk.a_2.y0(Unit)
            .n0(PolygonsLoader(this))
            .b0(1)
            .y0()


    companion object {

        @Deprecated("")
        @JvmField
        val EMPTY_POLYGONS: DeliveryPolygons = DeliveryPolygons().apply { hash = "" }
    }

    override fun observePolygons(): o_2<List<Demand>> = polygonsStream
}
