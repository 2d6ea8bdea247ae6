package uj;

/** RxJava 2's FlowableRange under its shortened name: count integers from start. */
public final class y_2 extends lj.g_2<Integer> {
    private final io.reactivex.Flowable<Integer> d;

    public y_2(int start, int count) {
        this.d = io.reactivex.Flowable.range(start, count);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super Integer> subscriber) {
        d.subscribe(subscriber);
    }
}
