package yj;

/** RxJava 2's SingleFlatMapMaybe under its shortened name: maps the single's value to a Maybe and follows it. */
public final class o_2<T, R> extends lj.l_2<R> {
    private final io.reactivex.Maybe<R> d;

    public o_2(io.reactivex.SingleSource<T> source, io.reactivex.functions.Function<? super T, ? extends io.reactivex.MaybeSource<? extends R>> mapper) {
        this.d = io.reactivex.Single.wrap(source).flatMapMaybe(mapper);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super R> observer) {
        d.subscribe(observer);
    }
}
