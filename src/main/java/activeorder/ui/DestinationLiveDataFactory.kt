/*
 * Switches the order-id LiveData to a destination-marker LiveData for each id through
 * LoadDestinationFunction, which shares the given disposable reference.
 */
package activeorder.ui

import app.livedata.flatMapLiveData as flatMap
import kotlin.jvm.internal.Ref

internal class DestinationLiveDataFactory(private val viewModel: ActiveOrderViewModel2, private val disposableRef: Ref.ObjectRef<nj.b_2?>) :
        () -> Any? {

    override fun invoke(): Any? {
        return viewModel.orderIdLiveData.flatMap(LoadDestinationFunction(viewModel, disposableRef))
    }

}
