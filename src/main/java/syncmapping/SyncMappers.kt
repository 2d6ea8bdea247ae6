package syncmapping

import driver.session.DriverSessionManager
import io.reactivex.Completable
import io.reactivex.functions.Function

/** Maps a sync source to the work that syncs it. */
object SyncMappers {
    /** Requests the driver's initial data again; the request runs on the session's own handle. */
    @JvmField
    val TO_COMPLETABLE = Function<DriverSessionManager, Completable> { session ->
        Completable.fromAction { session.refreshDriverInitialData(false) }
    }
}
