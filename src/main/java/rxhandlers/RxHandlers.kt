package rxhandlers

import driver.session.DriverSessionManager
import io.reactivex.functions.Predicate

/** Shared Rx predicates of the driver screen. */
object RxHandlers {
    /** Lets the session through to the sync only while its initial data is not loaded yet. */
    @JvmField
    val SYNC_FILTER = Predicate<DriverSessionManager> { it.driverInfo.getDriverInitialData == null }
}
