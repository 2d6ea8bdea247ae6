package activeorder.ui

import androidx.lifecycle.MediatorLiveData
import app.livedata.copyLiveData as copy

internal class ActiveOrderLiveDataFactory(private val viewModel: ActiveOrderViewModel2) :
        () -> MediatorLiveData<Any?> {
    /**
     * Builds a new mediator on every call, so each caller gets its own independent source
     * registration.
     */
    override fun invoke(): MediatorLiveData<Any?> {
        val result = MediatorLiveData<Any?>()
        result.addSource(viewModel.orderLiveData.copy(), OrderLiveDataObserver(viewModel, result, 1))
        return result
    }

}
