package xj;

/** RxJava 2's ObservableFilter under its shortened name: the values that pass the predicate. */
public final class v_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public v_2(io.reactivex.ObservableSource<T> source, io.reactivex.functions.Predicate<? super T> predicate) {
        this.d = io.reactivex.Observable.wrap(source).filter(predicate);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
