package activeorder.ui

import androidx.lifecycle.MutableLiveData
import app.livedata.mapLiveData as map
import kotlin.jvm.internal.Ref

internal class LoadOrderByIdFunction(private val viewModel: ActiveOrderViewModel2, private val disposableRef: Ref.ObjectRef<nj.b_2?>) :
        (String) -> Any? {

    override fun invoke(p1: String): Any? {
        val result = MutableLiveData<Any?>()
        // True when no disposable is stored yet or the stored one is disposed. Otherwise the
        // existing subscription is kept and none is started.
        if (disposableRef.element?.isDisposed != false) {
            val disposable = viewModel.getAssignedTimerObservableUseCase.execute(p1)
                    .m0(viewModel.schedulerProvider.computation())
                    .W(viewModel.schedulerProvider.io())
                    .subscribe({ timer -> result.k(timer) },
                            ErrorConsumer(viewModel, 6),
                            qj.a_2.c, qj.a_2.d)
            // Registered with the view model and also kept in the ref, since the ref is what the
            // check above reads.
            viewModel.addDisposable(disposable)

            disposableRef.element = disposable
        }

        return result.map(AssignedTimerFunction(viewModel.activeOrderTimerMapper))
    }

}
