package app.logs

import app.features4.FeatureFlags
import app.issues.SupportLogDependencies
import schedulers.SchedulerProvider

/**
 * Holds what a support-log upload needs: sendAllLogsUseCase sends the stored logs
 * (driver.session.CallbackDispatcher kind 26 starts it). Built by app.factory2.ServiceFactory kind 2.
 */
class LogUploadScheduler(
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val sendAllLogsUseCase: SupportLogDependencies,
    @JvmField val features: FeatureFlags
)
