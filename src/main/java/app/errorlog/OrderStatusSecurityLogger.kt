/*
 * Tracks whether the driver is on an order and reports changes of order status. Construction
 * subscribes to two streams on the io scheduler. Flag values toggle isTracking, and fetched
 * profile values go to CallbackDispatcher. That dispatcher compares each status with
 * lastOrderStatus and may upload a security log.
 */
package app.errorlog

import app.data.FlagStore
import app.features4.FeatureFlags
import app.order3.OrderStatus2 as OrderStatus
import api.contract.ProfileApi
import schedulers.SchedulerProvider
import app.security.SecurityApi
import app.network.api.SlogsApi
import startup.AppInitializer
import driver.logging.EventLogger
import io.reactivex.internal.functions.Functions

class OrderStatusSecurityLogger(
    val isDriverOnOrderRepository: FlagStore,
    val schedulerProvider: SchedulerProvider,
    val features: FeatureFlags,
    val supportLogRepository: EventLogger,
    val securityApi: SecurityApi,
    val securityNetworkApi: SlogsApi,
    val observeActiveOrderStatusChangeUseCase: ProfileApi
) : AppInitializer {

    /**
     * Becomes true on the first true flag. On the next false it becomes false again and, if slogs
     * are enabled, security collection is started.
     */
    var isTracking = false

    /**
     * Read and replaced by CallbackDispatcher. It stays null until the first status arrives and is
     * logged as unknown while null.
     */
    var lastOrderStatus: OrderStatus? = null

    init {
        isDriverOnOrderRepository.observeFlag()
            .m0(schedulerProvider.io())
            .k0(
                {
                    if (isTracking) {
                        if (!it) {
                            isTracking = false
                            if (features.slogsEnabled.value as Boolean) {
                                securityApi.start()
                            }
                        }
                    } else {
                        if (it) {
                            isTracking = true
                        }
                    }
                },
                Functions.ON_ERROR_MISSING,
                qj.a_2.c,
                qj.a_2.d
            )

        observeActiveOrderStatusChangeUseCase.fetchProfile()
            .m0(schedulerProvider.io())
            .k0(CallbackDispatcher(this), Functions.ON_ERROR_MISSING, qj.a_2.c, qj.a_2.d)
    }

    var statusDisposable: nj.b_2? = null
}
