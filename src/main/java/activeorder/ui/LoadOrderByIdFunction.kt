/*
 * For an order id, runs the assigned-timer use case on the computation scheduler and posts each
 * timer into a fresh MutableLiveData. It returns that LiveData mapped through
 * AssignedTimerFunction. The stream is kept in the shared reference so the next call can cancel
 * it.
 */
package activeorder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Optional
import app.livedata.mapLiveData as map
import kotlin.jvm.internal.Ref

internal class LoadOrderByIdFunction(private val viewModel: ActiveOrderViewModel2, private val disposableRef: Ref.ObjectRef<nj.b_2?>) :
        (String) -> LiveData<Any?> {

    override fun invoke(p1: String): LiveData<Any?> {
        val result = MutableLiveData<Optional<*>>()
        // Any previous subscription is disposed first, so this check passes and a new
        // subscription is started for the given id.
        disposableRef.element?.dispose()
        if (disposableRef.element?.isDisposed != false) {
            // Timers arrive on the io scheduler, hence postValue; errors go to
            // ActiveOrderErrorConsumer with the number 6.
            val disposable = nj.b_2.of(viewModel.getAssignedTimerObservableUseCase.execute(p1)
                    .subscribeOn(viewModel.schedulerProvider.computation())
                    .observeOn(viewModel.schedulerProvider.io())
                    .subscribe({ timer -> result.postValue(timer) },
                            ActiveOrderErrorConsumer(viewModel, 6),
                            qj.a_2.c, qj.a_2.d))
            viewModel.addDisposable(disposable)

            disposableRef.element = disposable
        }

        // Each posted Optional timer is passed through ActiveOrderTimerMapper before it reaches
        // observers.
        return result.map(AssignedTimerFunction(viewModel.optionalAssignedOrderTimerToAssignedTimerModelMapper))
    }

}
