package vj;

/** RxJava 2's MaybeFlatten (flatMap) under its shortened name. */
public final class k_2<S, T> extends lj.l_2<T> {
    private final io.reactivex.Maybe<T> d;

    public k_2(io.reactivex.MaybeSource<S> source, io.reactivex.functions.Function<? super S, ? extends io.reactivex.MaybeSource<? extends T>> mapper) {
        this.d = io.reactivex.Maybe.wrap(source).flatMap(mapper);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
