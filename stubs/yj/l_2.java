package yj;

/**
 * RxJava 2's SingleError under its shortened name: fails with the callable's error. The callers
 * also build it from a plain value, which it emits (SingleJust).
 */
public final class l_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public l_2(java.util.concurrent.Callable<? extends Throwable> error) {
        this.d = io.reactivex.Single.error(error);
    }

    public l_2(T value) {
        this.d = io.reactivex.Single.just(value);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
