package app.errorlog

import driverstate.IsDriverOnOrderRepository
import features.Features
import app.order3.OrderStatus2 as OrderStatus
import orderstatususecase.ObserveActiveOrderStatusChangeUseCase
import schedulers.SchedulerProvider
import security.SecurityApi
import securitynetwork.SecurityNetworkApi
import startup.AppInitializer
import supportlog.SupportLogRepository

/**
 * Starts both subscriptions from init, so tracking begins as soon as the instance is created.
 */
class OrderStatusSecurityLogger(
    val isDriverOnOrderRepository: IsDriverOnOrderRepository,
    val schedulerProvider: SchedulerProvider,
    val features: Features,
    val supportLogRepository: SupportLogRepository,
    val securityApi: SecurityApi,
    val securityNetworkApi: SecurityNetworkApi,
    val observeActiveOrderStatusChangeUseCase: ObserveActiveOrderStatusChangeUseCase
) : AppInitializer {

    /**
     * True while the driver is on an order. Security collection is switched back on only on a
     * true-to-false transition, and only with slogs enabled.
     */
    var isTracking = false

    var lastOrderStatus: OrderStatus? = null

    init {
        isDriverOnOrderRepository.observe()
            .m0(schedulerProvider.io())
            .k0(
                {
                    if (isTracking) {
                        if (!it) {
                            isTracking = false
                            if (features.getSlogsEnabled2().value as Boolean) {
                                securityApi.setEnabled(true)
                            }
                        }
                    } else {
                        if (it) {
                            isTracking = true
                        }
                    }
                },
                qj.a_2.e,
                qj.a_2.c,
                qj.a_2.d
            )

        observeActiveOrderStatusChangeUseCase.execute()
            .m0(schedulerProvider.io())
            .k0(CallbackDispatcher(this), qj.a_2.e, qj.a_2.c, qj.a_2.d)
    }

    var statusDisposable: nj.b_2? = null
}
