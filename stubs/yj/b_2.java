package yj;

/**
 * RxJava 2's SingleDefer and SingleFromCallable under one shortened name, told apart by the second
 * argument: 0 defers to the SingleSource that the callable returns, any other kind emits the
 * callable's value.
 */
public final class b_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    @SuppressWarnings("unchecked")
    public b_2(java.util.concurrent.Callable<? extends T> callable, int kind) {
        this.d = kind == 0
                ? io.reactivex.Single.defer(() -> (io.reactivex.SingleSource<T>) callable.call())
                : io.reactivex.Single.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
