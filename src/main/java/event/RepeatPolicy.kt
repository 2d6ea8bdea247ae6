package event

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

/**
 * The repeat handler of a polled request (CurrentOfferRepositoryImpl): after each completion the request runs again once
 * the period in [delay] has passed, read anew each time, so a period that RetryAfterFunction takes from the server's
 * Retry-After applies to the next repeat. [maxRepeats] of 0 sets no limit; more stops after that many repeats.
 */
class RepeatPolicy(
    private val delay: Ref.LongRef,
    private val unit: TimeUnit,
    private val maxRepeats: Int
) : Function<Flowable<Any>, Publisher<*>> {

    override fun apply(completions: Flowable<Any>): Publisher<*> {
        val limited = if (maxRepeats > 0) completions.take(maxRepeats.toLong()) else completions
        return limited.concatMap { Flowable.timer(delay.element, unit) }
    }
}
