/*
 * Casts the Optional's value to a nullable RoutePoints, so null passes through and any other type
 * throws.
 */
package activeorder.ui

import app.common.Optional
import app.map.marker.RoutePoints

internal object RouteDataUnwrapper : (Optional<*>) -> RoutePoints? {

    override fun invoke(p1: Optional<*>): RoutePoints? {
        return p1.value as RoutePoints?
    }

}
