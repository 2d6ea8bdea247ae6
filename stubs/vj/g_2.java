package vj;

/** RxJava 2's MaybeMap under its shortened name. */
public final class g_2<S, T> extends lj.l_2<T> {
    private final io.reactivex.Maybe<T> d;

    public g_2(io.reactivex.MaybeSource<? extends S> source, io.reactivex.functions.Function<? super S, ? extends T> mapper) {
        this.d = io.reactivex.Maybe.wrap(source).map(mapper);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
