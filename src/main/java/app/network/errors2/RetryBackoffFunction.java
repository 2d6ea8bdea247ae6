/*
 * Turns errors into retry delays that grow exponentially, with four modes chosen by stage. Stages
 * 0 and 2 receive a whole stream of errors (an o_2 or a g_2) and map it through a new instance of
 * this class with stage 1 or 3. That new instance handles one Throwable at a time. When
 * NetworkErrors.isGracefulDegradation accepts an error, the per-error stage reads the shared
 * retryCounter to size the delay, increments the counter and returns a timed source. Any other
 * error is wrapped with qj.a_2.l_2 into a u_2 or v_2. Every instance built from one counter
 * advances the same count, so delays keep growing across successive errors.
 */
package app.network.errors2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import lj.g_2;
import lj.o_2;

import oj.i_2;

import tj.v_2;

import wk.j_2;

import xj.u_2;

public final class RetryBackoffFunction implements i_2 {
    /**
     * Chooses the branch in apply. 0 and 2 wrap an error stream, and 1 handles a Throwable for
     * o_2. Every other value, 3 included, handles a Throwable for g_2.
     */
    public final int stage;
    /**
     * Owned by the caller and shared with the instances that apply creates. Each graceful retry
     * raises the attempt number that the next delay uses, and nothing here resets it.
     */
    public final AtomicInteger retryCounter;
    /**
     * Delay in milliseconds for attempt 0. It doubles with each attempt until the maxDelay cap.
     */
    public final long startDelay;
    public final long maxDelay;

    public RetryBackoffFunction(AtomicInteger retryCounter, long startDelay, long maxDelay, int stage) {
        this.stage = stage;
        this.retryCounter = retryCounter;
        this.startDelay = startDelay;
        this.maxDelay = maxDelay;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.stage) {
            case 0:
                AtomicInteger retryCounter = this.retryCounter;
                long startDelay = this.startDelay;
                long maxDelay = this.maxDelay;
                o_2 observable = (o_2) obj;
                j_2.e(retryCounter, "$retryCounter");
                j_2.e(observable, "err");
                // Passes false and Integer.MAX_VALUE to F, together with a stage 1 copy that holds
                // the same counter and delays. Each emitted error then reaches the per-error
                // branch below.
                return observable.F(new RetryBackoffFunction(retryCounter, startDelay, maxDelay, 1), false, Integer.MAX_VALUE);
            case 1:
                AtomicInteger retryCounter2 = this.retryCounter;
                long startDelay2 = this.startDelay;
                long maxDelay2 = this.maxDelay;
                Throwable throwable = (Throwable) obj;
                j_2.e(retryCounter2, "$retryCounter");
                j_2.e(throwable, "throwable");
                if (NetworkErrors.isGracefulDegradation(throwable)) {
                    // Exponential backoff: startDelay * 2^attempt, capped at maxDelay
                    long min = Math.min((long) (Math.pow(2.0d, retryCounter2.get()) * startDelay2), maxDelay2);
                    // The counter is read before this increment, so the first retry waits
                    // startDelay. With startDelay 100 and maxDelay 1000, counts 0 to 4 give 100,
                    // 200, 400, 800 and then min(1600, 1000) = 1000. Once 2^count times startDelay
                    // passes the long range, the cast yields Long.MAX_VALUE and the cap still
                    // holds.
                    retryCounter2.incrementAndGet();
                    return o_2.t0(min, TimeUnit.MILLISECONDS);
                }
                // Errors that are not graceful degradation leave the counter unchanged and are
                // wrapped with qj.a_2.l_2 instead of being delayed.
                return new u_2(new qj.a_2.l_2(throwable));
            case 2:
                AtomicInteger retryCounter3 = this.retryCounter;
                long startDelay3 = this.startDelay;
                long maxDelay3 = this.maxDelay;
                g_2 flowable = (g_2) obj;
                j_2.e(retryCounter3, "$retryCounter");
                j_2.e(flowable, "err");
                // Same as stage 0 but for a g_2. The per-error copy gets stage 3, which the
                // default branch handles.
                return flowable.g(new RetryBackoffFunction(retryCounter3, startDelay3, maxDelay3, 3));
            default:
                AtomicInteger retryCounter4 = this.retryCounter;
                long startDelay4 = this.startDelay;
                long maxDelay4 = this.maxDelay;
                Throwable throwable2 = (Throwable) obj;
                j_2.e(retryCounter4, "$retryCounter");
                j_2.e(throwable2, "throwable");
                if (NetworkErrors.isGracefulDegradation(throwable2)) {
                    // Exponential backoff: startDelay * 2^attempt, capped at maxDelay
                    long min2 = Math.min((long) (Math.pow(2.0d, retryCounter4.get()) * startDelay4), maxDelay4);
                    retryCounter4.incrementAndGet();
                    // Same delay sequence and counter rule as stage 1, but the delay is built with
                    // g_2.r instead of o_2.t0.
                    return g_2.r(min2, TimeUnit.MILLISECONDS);
                }
                int unused = g_2.a_5;
                // Non-graceful errors are wrapped into a v_2, in the same way stage 1 wraps them
                // into a u_2.
                return new v_2(new qj.a_2.l_2(throwable2));
        }
    }
}
