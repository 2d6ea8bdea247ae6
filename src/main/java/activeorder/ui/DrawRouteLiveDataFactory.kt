/*
 * Feeds a copy of the order-id LiveData into a t_2 of Optional through ActiveOrderObserver, which
 * gets the shared disposable reference. It then maps each Optional to DrawRouteData and returns a
 * copy of that mapped LiveData.
 */
package activeorder.ui

import androidx.lifecycle.t_2
import app.common.Optional
import app.livedata.copyLiveData as copy
import app.livedata.mapLiveData as map
import kotlin.jvm.internal.Ref

internal class DrawRouteLiveDataFactory(private val viewModel: ActiveOrderViewModel2, private val disposableRef: Ref.ObjectRef<nj.b_2?>) :
        () -> Any? {

    override fun invoke(): Any? {
        val result = t_2<Optional<*>>()
        result.m(viewModel.orderIdLiveData.copy(), ActiveOrderObserver(disposableRef, viewModel, result, 1))
        return result.map(DrawRouteFunction(viewModel.optionalRouteToDrawRouteDataMapper)).copy()
    }

}
