package data.delivery

import lj.o_2
import ru.zennomex.api.v3.model.DeliveryPolygons

/**
 * Requests the delivery polygons for the hash currently held by the repository.
 */
class FetchPolygons(
    private val owner: DeliveryPolygonsRepository
) : Function1<Long, o_2<DeliveryPolygons>> {

    /**
     * The tick is ignored. The request carries whatever hash the repository holds at the moment of
     * this call.
     */
    override fun invoke(tick: Long): o_2<DeliveryPolygons> {
        return owner.deliveryApi.getDeliveryPolygons(owner.polygons.hash)
            .m0(owner.schedulerProvider.newThread())
    }
}
