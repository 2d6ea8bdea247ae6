package uj;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

/**
 * RxJava 2's FlowableCreate under its shortened name: the source drives an emitter. The mode is the
 * BackpressureStrategy as the tree numbers it, ordinal + 1 (5 = LATEST).
 */
public final class b_2<T> extends lj.g_2<T> {
    private final Flowable<T> d;

    public b_2(FlowableOnSubscribe<T> source, int mode) {
        this.d = Flowable.create(source, BackpressureStrategy.values()[mode - 1]);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> subscriber) {
        d.subscribe(subscriber);
    }
}
