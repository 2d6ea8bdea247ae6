package tj;

/** RxJava 2's CompletableFromObservable under its shortened name: completes when the observable does, values dropped. */
public final class k_2<T> extends lj.a_2 {
    private final io.reactivex.Completable d;

    public k_2(io.reactivex.ObservableSource<T> source) {
        this.d = io.reactivex.Completable.fromObservable(source);
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
