package tj;

/** RxJava 2's CompletableFromPublisher under its shortened name: completes when the publisher does. */
public final class l_2<T> extends lj.a_2 {
    private final io.reactivex.Completable d;

    public l_2(org.reactivestreams.Publisher<T> source) {
        this.d = io.reactivex.Completable.fromPublisher(source);
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
