package activeorder.ui

import app.livedata.flatMapLiveData as flatMap
import kotlin.jvm.internal.Ref

internal class LoadOrderLiveDataFactory(private val viewModel: ActiveOrderViewModel2, private val disposableRef: Ref.ObjectRef<nj.b_2?>) :
        () -> Any? {

    /**
     * LoadOrderByIdFunction takes a String id and gets the shared ref, so a new id disposes the
     * previous id's subscription before its own starts.
     */
    override fun invoke(): Any? {
        return viewModel.orderIdLiveData.flatMap(LoadOrderByIdFunction(viewModel, disposableRef))
    }

}
