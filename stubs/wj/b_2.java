package wj;

/** RxJava 2's MaybeFlatMapObservable under its shortened name: the observable the mapper makes from the Maybe's value (empty when the Maybe is). */
public final class b_2<S, T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public b_2(io.reactivex.MaybeSource<S> source, io.reactivex.functions.Function<? super S, ? extends io.reactivex.ObservableSource<? extends T>> mapper) {
        this.d = io.reactivex.Maybe.wrap(source).flatMapObservable(mapper);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
