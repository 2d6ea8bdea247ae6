/*
 * Loads AppRequiredData in two stages: yj.b_2 is built with a DispatchCallable over this
 * repository, then l applies a DispatchFunction over it to produce the result.
 */
package app.required

import app.background.DispatchCallable
import app.config.source.ConfigDataSource
import navigator.option.NavigatorOption as DriverTokenRepository
import app.map.visibility.DispatchFunction
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import lj.w_2
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

class AppRequiredDataRepository(
    val driverTokenRepository: DriverTokenRepository,
    val appRequiredDataSource: ConfigDataSource
) : AppRequiredDataProvider {

    init {
        // Created and dropped at once; nothing keeps a reference to these
        val lock: ReadWriteLock = ReentrantReadWriteLock()
        lock.readLock()
        lock.writeLock()
        AtomicReference(jk.a_2.h)
        AtomicReference<Any?>()
        AtomicReference<Any?>()
        AtomicReference<Any?>(null)
    }

    override fun load(): w_2<AppRequiredData> {
        // The cast checks only that DispatchFunction is an RxJava Function; its generic types are
        // erased and not verified at runtime.
        return yj.b_2(DispatchCallable(this), 1).l(DispatchFunction(this) as Function<Any, SingleSource<AppRequiredData>>)
    }
}
