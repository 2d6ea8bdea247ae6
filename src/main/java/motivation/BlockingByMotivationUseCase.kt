package motivation

import blockingtimer.BlockingState
import io.reactivex.Observable

/**
 * The driver's block for low motivation: the server's blocked-until time starts it, observe tells
 * the screens whether the driver is blocked now.
 */
interface BlockingByMotivationUseCase {
    fun refresh()

    fun setBlockedUntil(unblockAtMs: Long)

    fun observe(): Observable<BlockingState>

    fun clear()
}
