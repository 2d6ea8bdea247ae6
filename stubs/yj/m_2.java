package yj;

/** RxJava 2's SingleMap under its shortened name. */
public final class m_2<S, T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public m_2(io.reactivex.SingleSource<? extends S> source, io.reactivex.functions.Function<? super S, ? extends T> mapper) {
        this.d = io.reactivex.Single.wrap(source).map(mapper);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
