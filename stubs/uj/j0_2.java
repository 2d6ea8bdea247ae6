package uj;

/** RxJava 2's FlowableTakeWhile under its shortened name: items pass while the predicate holds. */
public final class j0_2<T> extends lj.g_2<T> {
    private final io.reactivex.Flowable<T> d;

    public j0_2(org.reactivestreams.Publisher<T> source, io.reactivex.functions.Predicate<? super T> predicate) {
        this.d = io.reactivex.Flowable.fromPublisher(source).takeWhile(predicate);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> subscriber) {
        d.subscribe(subscriber);
    }
}
