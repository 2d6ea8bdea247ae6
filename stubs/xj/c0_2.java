package xj;

/** RxJava 2's ObservableFromCallable under its shortened name. */
public final class c0_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public c0_2(java.util.concurrent.Callable<? extends T> callable) {
        this.d = io.reactivex.Observable.fromCallable(callable);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
