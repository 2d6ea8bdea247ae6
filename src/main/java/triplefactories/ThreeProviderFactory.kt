package triplefactories

import activeorder.api.usecase.GetOrderCancelInfoUseCase
import activeorder.data.ActiveOrderStatusUseCase
import activeorder.data.GetActiveOrderGeoEventsUseCaseImpl
import activeorder.data.ObserveCancelledOrderUseCase
import activeorder.domain.CheckDeliveryCodeUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.domain.GetActiveOrderRouteObservableUseCase
import activeorder.domain.GetIntervalTimerUseCase
import activeorder.iamgoing.actions.IAmGoingViewModel
import activeorder.ui.DeliveryCodeViewModel
import app.activeorder.mapping.OrderAddressStateMapper
import app.analytics5.EventSink
import app.permission.PermissionAvailability
import app.store.SessionStore
import chat.SendIAmGoingChatMessageUseCase
import javax.inject.Provider
import order.imgoing.ImGoingAnalytics
import resources2.StringResolver
import schedulers.SchedulerProvider

/** Builds, on each get(), the active order's binding of the given kind from what the three providers give. */
class ThreeProviderFactory<T>(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val kind: Int
) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (kind) {
        3 -> GetActiveOrderGeoEventsUseCaseImpl(first.get() as GetActiveOrderObservableUseCase,
            second.get() as GetActiveOrderRouteObservableUseCase, third.get() as GetIntervalTimerUseCase)
        4 -> ActiveOrderStatusUseCase(first.get() as GetActiveOrderObservableUseCase, second.get() as GetIntervalTimerUseCase,
            third.get() as GetOrderCancelInfoUseCase)
        5 -> ObserveCancelledOrderUseCase(first.get() as GetActiveOrderObservableUseCase, second.get() as GetOrderCancelInfoUseCase,
            third.get() as GetIntervalTimerUseCase)
        6 -> IAmGoingViewModel(first.get() as ImGoingAnalytics, second.get() as SendIAmGoingChatMessageUseCase, third.get() as EventSink)
        7 -> OrderAddressStateMapper(first.get() as StringResolver, second.get() as PermissionAvailability, third.get() as SessionStore)
        8 -> DeliveryCodeViewModel(first.get() as CheckDeliveryCodeUseCase, second.get() as SchedulerProvider,
            third.get() as GetActiveOrderObservableUseCase)
        else -> throw AssertionError(kind)
    } as T
}
