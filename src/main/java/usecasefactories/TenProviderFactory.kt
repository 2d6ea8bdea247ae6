package usecasefactories

import activeorder.domain.GetActiveOrderUseCase
import activeorder.domain.ObserveActiveOrderLoadingStateUseCase
import activeorder.domain.SetActiveOrderScreenFinishedUseCase
import activeorder.domain.SetActiveOrderScreenVisibleUseCase
import activeorder.ui.ActiveOrderViewModel
import activeorder.usecase.GetActiveOrderDataSingleUseCase
import analytics4.Tracker
import app.cache2.EventSink
import app.usecase.SetActiveOrderLoadingStateUseCase
import javax.inject.Provider
import schedulers.SchedulerProvider
import usecase.GetOrderPaymentDataUseCase

/** Builds, on each get(), the active order's binding of the given kind from what the ten providers give. */
class TenProviderFactory<T>(
    private val p0: Provider<*>,
    private val p1: Provider<*>,
    private val p2: Provider<*>,
    private val p3: Provider<*>,
    private val p4: Provider<*>,
    private val p5: Provider<*>,
    private val p6: Provider<*>,
    private val p7: Provider<*>,
    private val p8: Provider<*>,
    private val p9: Provider<*>,
    private val kind: Int
) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (kind) {
        1 -> ActiveOrderViewModel(p0.get() as Tracker, p1.get() as GetActiveOrderDataSingleUseCase,
            p2.get() as GetActiveOrderUseCase, p3.get() as GetOrderPaymentDataUseCase, p4.get() as SchedulerProvider,
            p5.get() as SetActiveOrderLoadingStateUseCase, p6.get() as SetActiveOrderScreenFinishedUseCase,
            p7.get() as SetActiveOrderScreenVisibleUseCase, p8.get() as ObserveActiveOrderLoadingStateUseCase,
            p9.get() as EventSink)
        else -> throw AssertionError(kind)
    } as T
}
