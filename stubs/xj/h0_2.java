package xj;

/** RxJava 2's ObservableIgnoreElementsCompletable under its shortened name: completes when the source does. */
public final class h0_2<T> extends lj.a_2 {
    private final io.reactivex.Completable d;

    public h0_2(io.reactivex.ObservableSource<T> source) {
        this.d = io.reactivex.Observable.wrap(source).ignoreElements();
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
