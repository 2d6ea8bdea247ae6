package app.blocking4

import app.ui.EmptyHolder
import motivation.BlockingByMotivationUseCase
import blockingtimer.BlockingState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class BlockingTimer(
    private val currentTimeUtils: EmptyHolder
) : BlockingByMotivationUseCase {

    /**
     * Starts unblocked, stamped with the construction time.
     */
    private var stateSubject: jk.a_2<BlockingState> = jk.a_2.y0(
        BlockingState.Unblocked(System.currentTimeMillis())
    )

    private var timerDisposable: Disposable? = null

    override fun refresh() {
        stateSubject.f(
            BlockingState.Unblocked(
                System.currentTimeMillis()
            )
        )
    }

    @Synchronized
    override fun setBlockedUntil(unblockAtMs: Long) {
        // Если есть активный таймер, то не переносим его
        if (timerDisposable != null) {
            return
        }
        scheduleTick(unblockAtMs)
    }

    override fun observe(): Observable<BlockingState> {
        return stateSubject.hide()
    }

    /**
     * Synchronized with setBlockedUntil so the null check there sees this reset.
     */
    @Synchronized
    override fun clear() {
        timerDisposable?.dispose()
        // Resetting to null lets the next setBlockedUntil start a fresh timer instead of returning
        // early.
        timerDisposable = null
    }

    /**
     * Waits 10 s past unblockAtMs: 5000 ms ahead fires after 15000 ms; 12000 ms in the past
     * unblocks at once.
     */
    fun scheduleTick(unblockAtMs: Long) {
        val diff = unblockAtMs - System.currentTimeMillis()
        // Если до конца блокировки остается 0 секунд (на самом деле -10 секунд), то сразу выходим из блока.
        if (diff + 10 * 1000 > 0) {
            stateSubject.f(BlockingState.Blocked(unblockAtMs))
            timerDisposable = Observable
                .timer(diff + 10 * 1000, TimeUnit.MILLISECONDS)
                .subscribe(
                    {
                        // The wait is over: the driver is unblocked and the next block may start a timer.
                        stateSubject.f(BlockingState.Unblocked(unblockAtMs))
                        clear()
                    },
                    { error -> logging.Logger2.logger.error(Exception(error)) }
                )
        } else {
            // Unblocked carries unblockAtMs here, whereas refresh stamps the current time.
            stateSubject.f(BlockingState.Unblocked(unblockAtMs))
        }
    }

}
