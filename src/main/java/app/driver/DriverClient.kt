package app.driver

import app.driver.profile2.DriverInfoData
import app.driver.profile2.DriverInitialData
import driver.session.DriverSessionManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import lj.o_2

/**
 * The driver's session with the server as OrderAvailabilityRepository reads it: [session] tells when
 * the driver's state, as DriverSessionManager hands each driver initial data to its listeners, changes.
 */
class DriverClient(sessionManager: DriverSessionManager) {
    @JvmField val session = Session(sessionManager)

    class Session(private val sessionManager: DriverSessionManager) {
        /**
         * Emits Unit for each driver initial data the session manager broadcasts after subscription,
         * as a listener of it like the screens that show the driver's data; disposing removes it. The
         * listener list is the main thread's (the manager broadcasts there), so it is joined and left there.
         */
        fun driverState(): o_2<Unit> = o_2.of(Observable.create { emitter ->
            val listener = object : DriverSessionManager.DriverDataListener {
                override fun updateDriverInitialData(data: DriverInitialData?) = emitter.onNext(Unit)

                override fun updateDriverInfoData(data: DriverInfoData?) = Unit
            }
            sessionManager.listeners.listeners.add(listener)
            emitter.setCancellable { sessionManager.listeners.listeners.remove(listener) }
        }.subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread()))
    }
}
