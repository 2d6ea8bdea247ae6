package xj;

/**
 * RxJava 2's ObservableElementAtSingle under its shortened name: the value at index, or
 * defaultValue when the source completes before it.
 */
public final class s_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public s_2(io.reactivex.ObservableSource<T> source, long index, T defaultValue) {
        this.d = io.reactivex.Observable.wrap(source).elementAt(index, defaultValue);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
