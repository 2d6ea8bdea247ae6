package xj;

/** RxJava 2's ObservableDoFinally under its shortened name: the action runs once it ends or is disposed. */
public final class n_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public n_2(io.reactivex.ObservableSource<T> source, io.reactivex.functions.Action onFinally) {
        this.d = io.reactivex.Observable.wrap(source).doFinally(onFinally);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
