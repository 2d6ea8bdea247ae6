package uj;

/** RxJava 2's FlowableTakeWhile under its shortened name: the values until the predicate fails. */
public final class j0_2<T> extends lj.g_2<T> {
    private final io.reactivex.Flowable<T> d;

    public j0_2(io.reactivex.Flowable<T> source, io.reactivex.functions.Predicate<? super T> predicate) {
        this.d = source.takeWhile(predicate);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> subscriber) {
        d.subscribe(subscriber);
    }
}
