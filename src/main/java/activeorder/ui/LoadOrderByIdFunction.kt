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
        // True when no disposable is stored yet or the stored one is disposed. Otherwise the
        // existing subscription is kept and none is started.
        if (disposableRef.element?.isDisposed != false) {
            val disposable = nj.b_2.of(viewModel.getAssignedTimerObservableUseCase.execute(p1)
                    .subscribeOn(viewModel.schedulerProvider.computation())
                    .observeOn(viewModel.schedulerProvider.io())
                    .subscribe({ timer -> result.value = timer },
                            ActiveOrderErrorConsumer(viewModel, 6),
                            qj.a_2.c, qj.a_2.d))
            // Registered with the view model and also kept in the ref, since the ref is what the
            // check above reads.
            viewModel.addDisposable(disposable)

            disposableRef.element = disposable
        }

        return result.map(AssignedTimerFunction(viewModel.optionalAssignedOrderTimerToAssignedTimerModelMapper))
    }

}
