package tj;

/** RxJava 2's ObservableIgnoreElementsCompletable under its shortened name: completes when the source does. */
public final class m_2<T> extends lj.a_2 {
    private final io.reactivex.Completable d;

    public m_2(io.reactivex.ObservableSource<T> source) {
        this.d = io.reactivex.Observable.wrap(source).ignoreElements();
    }

    /** RxJava 2's CompletableFromSingle: completes when the single succeeds. */
    public m_2(io.reactivex.SingleSource<T> source) {
        this.d = io.reactivex.Completable.fromSingle(source);
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
