package tj;

/** RxJava 2's CompletableDoFinally under its shortened name: the action runs once it ends or is disposed. */
public final class g_2 extends lj.a_2 {
    private final io.reactivex.Completable d;

    public g_2(io.reactivex.CompletableSource source, io.reactivex.functions.Action onFinally) {
        this.d = io.reactivex.Completable.wrap(source).doFinally(onFinally);
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
