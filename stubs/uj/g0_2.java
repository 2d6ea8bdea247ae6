package uj;

/** RxJava 2's FlowableSubscribeOn under its shortened name: subscribes on the scheduler (requestOn as the library's flag). */
public final class g0_2<T> extends lj.g_2<T> {
    private final io.reactivex.Flowable<T> d;

    public g0_2(org.reactivestreams.Publisher<T> source, io.reactivex.Scheduler scheduler, boolean requestOn) {
        this.d = io.reactivex.Flowable.fromPublisher(source).subscribeOn(scheduler, requestOn);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> subscriber) {
        d.subscribe(subscriber);
    }
}
