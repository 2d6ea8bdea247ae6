package wj;

/** RxJava 2's SingleFlatMapObservable under its shortened name: the observable the mapper makes from the Single's value. */
public final class f_2<S, T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public f_2(io.reactivex.SingleSource<S> source, io.reactivex.functions.Function<? super S, ? extends io.reactivex.ObservableSource<? extends T>> mapper) {
        this.d = io.reactivex.Single.wrap(source).flatMapObservable(mapper);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
