package xj;

/** RxJava 2's ObservableTakeUntilPredicate under its shortened name: items pass up to and including the first that matches. */
public final class l1_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public l1_2(io.reactivex.ObservableSource<T> source, io.reactivex.functions.Predicate<? super T> stopPredicate) {
        this.d = io.reactivex.Observable.wrap(source).takeUntil(stopPredicate);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
