package activeorder.ui

import app.activeorder.mapping.RiderMarkerMapper
import ru.zennomex.driver.map.api.entity.objects.RiderMarker

class RiderMarkerApplier(private val receiver: RiderMarkerMapper) : (Triple<Any?, Any?, Any?>) -> RiderMarker {
    override fun invoke(p1: Triple<Any?, Any?, Any?>): RiderMarker {
        // Hands the triple to the mapper unchanged. Its elements may be null.
        return receiver.apply(p1)
    }
}
