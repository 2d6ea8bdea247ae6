package xj;

/** RxJava 2's ObservableAnySingle under its shortened name: whether any value passes the predicate. */
public final class c_2<T> extends lj.w_2<Boolean> {
    private final io.reactivex.Single<Boolean> d;

    public c_2(io.reactivex.ObservableSource<T> source, io.reactivex.functions.Predicate<? super T> predicate) {
        this.d = io.reactivex.Observable.wrap(source).any(predicate);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super Boolean> observer) {
        d.subscribe(observer);
    }
}
