/*
 * Adds backoff retries to an o_2. a(...) creates a new counter and gives it to an EventConsumer,
 * which is passed to source.z with qj.a_2.d and qj.a_2.c. It wraps the result in a z0_2 with a
 * stage 0 RetryBackoffFunction that holds the same counter.
 */
package app.network.errors2;

import io.reactivex.functions.Action;
import java.util.concurrent.atomic.AtomicInteger;

import app.EventConsumer;

import lj.o_2;
import lj.s_2;
import lj.t_2;

import oj.f_2;

import xj.z0_2;

public final class RetryWithBackoffSource implements t_2 {
    public final long startDelay;
    public final long maxDelay;

    public RetryWithBackoffSource(long startDelay, long maxDelay) {
        this.startDelay = startDelay;
        this.maxDelay = maxDelay;
    }

    @Override
    public final s_2 a(o_2 source) {
        long startDelay = this.startDelay;
        long maxDelay = this.maxDelay;
        // A new counter on each call keeps the attempt count, and so the delays, separate for each
        // source this is applied to. The EventConsumer and the backoff function both hold it.
        AtomicInteger retryCounter = new AtomicInteger(0);
        EventConsumer eventConsumer = new EventConsumer(retryCounter);
        f_2<Object> consumer = qj.a_2.d;
        Action action = qj.a_2.c;
        o_2 observed = source.z(eventConsumer, consumer, action, action);
        RetryBackoffFunction retryBackoffFunction = new RetryBackoffFunction(retryCounter, startDelay, maxDelay, 0);
        return new z0_2(observed, retryBackoffFunction);
    }
}
