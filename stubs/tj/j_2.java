package tj;

/**
 * RxJava 2's CompletableError and CompletableFromCallable under one shortened name: a Throwable
 * gives the failing completable, a Callable the one that runs it on subscribe.
 */
public final class j_2 extends lj.a_2 {
    private final io.reactivex.Completable d;

    public j_2(Throwable error) {
        this.d = io.reactivex.Completable.error(error);
    }

    public j_2(java.util.concurrent.Callable<?> callable) {
        this.d = io.reactivex.Completable.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
