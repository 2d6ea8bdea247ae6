package xj;

/** RxJava 2's ObservableSwitchIfEmpty under its shortened name: the other source runs when the first completes empty. */
public final class i1_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public i1_2(io.reactivex.ObservableSource<T> source, io.reactivex.ObservableSource<? extends T> other) {
        this.d = io.reactivex.Observable.wrap(source).switchIfEmpty(other);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
