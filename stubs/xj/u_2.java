package xj;

/** RxJava 2's ObservableError under its shortened name: fails with the callable's error. */
public final class u_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public u_2(java.util.concurrent.Callable<? extends Throwable> error) {
        this.d = io.reactivex.Observable.error(error);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
