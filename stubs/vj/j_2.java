package vj;

/** RxJava 2's MaybeFlatMapSingle under its shortened name: the Single the mapper makes of the Maybe's value. */
public final class j_2<T, R> extends lj.w_2<R> {
    private final io.reactivex.Single<R> d;

    public j_2(io.reactivex.MaybeSource<T> source, io.reactivex.functions.Function<? super T, ? extends io.reactivex.SingleSource<? extends R>> mapper) {
        this.d = io.reactivex.Maybe.wrap(source).flatMapSingle(mapper);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super R> observer) {
        d.subscribe(observer);
    }
}
