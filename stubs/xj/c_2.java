package xj;

/** RxJava 2's ObservableAllSingle under its shortened name: whether every value passes the predicate. */
public final class c_2<T> extends lj.w_2<Boolean> {
    private final io.reactivex.Single<Boolean> d;

    public c_2(io.reactivex.ObservableSource<T> source, io.reactivex.functions.Predicate<? super T> predicate) {
        this.d = io.reactivex.Observable.wrap(source).all(predicate);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super Boolean> observer) {
        d.subscribe(observer);
    }
}
