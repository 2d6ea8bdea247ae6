package uj;

/** RxJava 2's FlowableFilter under its shortened name: only the items the predicate accepts pass. */
public final class g_2<T> extends lj.g_2<T> {
    private final io.reactivex.Flowable<T> d;

    public g_2(org.reactivestreams.Publisher<T> source, io.reactivex.functions.Predicate<? super T> predicate) {
        this.d = io.reactivex.Flowable.fromPublisher(source).filter(predicate);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> subscriber) {
        d.subscribe(subscriber);
    }
}
