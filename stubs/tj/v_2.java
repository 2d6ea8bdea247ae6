package tj;

/** RxJava 2's FlowableError under its shortened name: fails with the callable's error. */
public final class v_2<T> extends lj.g_2<T> {
    private final io.reactivex.Flowable<T> d;

    public v_2(java.util.concurrent.Callable<? extends Throwable> error) {
        this.d = io.reactivex.Flowable.error(error);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> subscriber) {
        d.subscribe(subscriber);
    }
}
