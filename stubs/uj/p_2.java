package uj;

/** RxJava 2's FlowableInterval under its shortened name: counts from 0 after the delay, once a period. */
public final class p_2 extends lj.g_2<Long> {
    private final io.reactivex.Flowable<Long> d;

    public p_2(long initialDelay, long period, java.util.concurrent.TimeUnit unit, io.reactivex.Scheduler scheduler) {
        this.d = io.reactivex.Flowable.interval(initialDelay, period, unit, scheduler);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super Long> subscriber) {
        d.subscribe(subscriber);
    }
}
