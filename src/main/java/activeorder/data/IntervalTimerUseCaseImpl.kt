/*
 * Emits a counter once per second from startFrom toward endAt. It counts down when revers is true
 * and runs without end when endAt is null.
 */
package activeorder.data

import activeorder.domain.GetIntervalTimerUseCase
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class IntervalTimerUseCaseImpl : GetIntervalTimerUseCase {

    override fun execute(
        startFrom: Long,
        endAt: Long?,
        revers: Boolean
    ): Observable<Long> {
        // Counting down needs startFrom >= endAt and counting up needs startFrom <= endAt. Any
        // other case fails the stream at once.
        return if (endAt == null || (revers && startFrom >= endAt) || (!revers && startFrom <= endAt)) {
            // The first tick comes immediately, so startFrom itself is emitted first.
            Observable.interval(0, 1, TimeUnit.SECONDS).run {
                if (endAt == null) {
                    this
                } else {
                    // Both ends are included: startFrom 10, endAt 7 and revers true give 4 ticks,
                    // which are 10, 9, 8 and 7.
                    take(abs(startFrom - endAt) + 1)
                }
            }.map {
                if (revers) {
                    startFrom - it
                } else {
                    startFrom + it
                }
            }
        } else {
            Observable.error(
                IllegalStateException(
                    "Unable to create interval timer: invalid parameters"
                )
            )
        }
    }
}
