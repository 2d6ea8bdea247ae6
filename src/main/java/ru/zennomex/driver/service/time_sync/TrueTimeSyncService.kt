/*
 * Runs one synchronization of the injected time source per start command and hands the value it
 * yields to clock.setUseTimeFromTrueTime, or logs the throwable. The volatile running flag is set
 * by doOnSubscribe and cleared by doFinally. A command that arrives while a sync is in flight
 * therefore returns START_STICKY without starting another, and doFinally then calls stopSelf with
 * the start id of the command that began the sync.
 */
package ru.zennomex.driver.service.time_sync

import android.content.Intent
import android.os.IBinder
import base.BaseService
import java.util.concurrent.Callable
import javax.inject.Inject
import schedulers.SchedulerProvider
import time.Clock
import app.data.TimeSource

class TrueTimeSyncService : BaseService() {
    @Inject
    lateinit var trueTime: TimeSource

    @Inject
    lateinit var clock: Clock

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Volatile
    var running = false
    private var disposable: nj.b_2? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        t11.a_2.a.a("onDestroy")
        disposable?.b()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, @Suppress("UNUSED_PARAMETER") flags: Int, startId: Int): Int {
        val log = t11.a_2.a
        log.o("onStartCommand")

        if (running) {
            log.o("job is currently running")
            return START_STICKY
        }

        disposable = lj.w_2.of(yj.b_2(Callable { trueTime.synchronize() }, 1)
            .z(schedulerProvider.newThread())
            .doOnSubscribe { running = true }
            .doFinally {
                running = false
                // stopSelf(startId) stops the service only if no newer start id has arrived since,
                // so a command received during the sync keeps it alive.
                stopSelf(startId)
            }).x(
                { synced ->
                    clock.setUseTimeFromTrueTime(synced)
                },
                { throwable ->
                    log.e(throwable)
                }
            )

        return START_STICKY
    }

    companion object {
        const val jobId = 0
    }
}
