package yj;

/** RxJava 2's SingleDoOnDispose under its shortened name: the action runs when it is disposed. */
public final class h_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public h_2(io.reactivex.SingleSource<T> source, io.reactivex.functions.Action onDispose) {
        this.d = io.reactivex.Single.wrap(source).doOnDispose(onDispose);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
