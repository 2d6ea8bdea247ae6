/*
 * Adds backoff retries to a g_2. a(...) creates a counter starting at 0 and hands it to a
 * CallbackDispatcher, which is passed to upstream.e along with qj.a_2.d and qj.a_2.c. It then
 * applies n with a stage 2 RetryBackoffFunction that shares the same counter.
 */
package app.network.errors2;

import io.reactivex.functions.Action;
import java.util.concurrent.atomic.AtomicInteger;

import app.errorlog.CallbackDispatcher;

import lj.g_2;
import lj.k_2;

import oj.f_2;

public final class RetryTransformer implements k_2 {
    public final long startDelay;
    public final long maxDelay;

    public RetryTransformer(long startDelay, long maxDelay) {
        this.startDelay = startDelay;
        this.maxDelay = maxDelay;
    }

    @Override
    public final org.reactivestreams.Publisher a(g_2 upstream) {
        long startDelay = this.startDelay;
        long maxDelay = this.maxDelay;
        // Created on each call to a, so each transformed stream starts its delays at startDelay
        // and never shares a count with another stream.
        AtomicInteger retryCounter = new AtomicInteger(0);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(retryCounter);
        f_2<Object> consumer = qj.a_2.d;
        Action action = qj.a_2.c;
        return upstream.e(callbackDispatcher, consumer, action, action).n(new RetryBackoffFunction(retryCounter, startDelay, maxDelay, 2));
    }
}
