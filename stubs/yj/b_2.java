package yj;

/** RxJava 2's SingleFromCallable under its shortened name. The second argument is kept as the callers give it. */
public final class b_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public b_2(java.util.concurrent.Callable<? extends T> callable, int kind) {
        this.d = io.reactivex.Single.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
