package uj;

/** RxJava 2's FlowableRepeatWhen under its shortened name: each completion goes to the handler, whose Publisher says when to subscribe again. */
public final class a0_2<T> extends lj.g_2<T> {
    private final io.reactivex.Flowable<T> d;

    public a0_2(org.reactivestreams.Publisher<T> source,
            io.reactivex.functions.Function<? super io.reactivex.Flowable<Object>, ? extends org.reactivestreams.Publisher<?>> handler) {
        this.d = io.reactivex.Flowable.fromPublisher(source).repeatWhen(handler);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> subscriber) {
        d.subscribe(subscriber);
    }
}
