/*
 * Adapts a nullable route data callback to an emitter, dropping nulls so only real route data is
 * emitted.
 */
package activeorder.data

import driver.navigation.EstimatedRouteData
import io.reactivex.ObservableEmitter

internal class EmitterForwarder(
    private val emitter: ObservableEmitter<EstimatedRouteData>
) : (EstimatedRouteData?) -> Unit {

    override fun invoke(data: EstimatedRouteData?) {
        if (data != null) emitter.onNext(data)
    }
}
