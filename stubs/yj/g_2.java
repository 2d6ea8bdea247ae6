package yj;

/** RxJava 2's SingleDoFinally under its shortened name: the action runs once it ends or is disposed. */
public final class g_2<T> extends lj.w_2<T> {
    private final io.reactivex.Single<T> d;

    public g_2(io.reactivex.SingleSource<T> source, io.reactivex.functions.Action onFinally) {
        this.d = io.reactivex.Single.wrap(source).doFinally(onFinally);
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
