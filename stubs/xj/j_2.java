package xj;

/** RxJava 2's ObservableDefer under its shortened name: each subscriber gets the supplier's source. */
public final class j_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public j_2(java.util.concurrent.Callable<? extends io.reactivex.ObservableSource<? extends T>> supplier) {
        this.d = io.reactivex.Observable.defer(supplier);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
