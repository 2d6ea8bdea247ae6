package vj;

/** RxJava 2's MaybeFilterSingle under its shortened name: the Single's value if it passes the predicate. */
public final class h_2<T> extends lj.l_2<T> {
    private final io.reactivex.Maybe<T> d;

    public h_2(io.reactivex.SingleSource<T> source, io.reactivex.functions.Predicate<? super T> predicate) {
        this.d = io.reactivex.Single.wrap(source).filter(predicate);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
