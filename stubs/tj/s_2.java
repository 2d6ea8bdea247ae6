package tj;

/** RxJava 2's CompletableOnErrorComplete under its shortened name: errors the predicate accepts complete it. */
public final class s_2 extends lj.a_2 {
    private final io.reactivex.Completable d;

    public s_2(io.reactivex.CompletableSource source, io.reactivex.functions.Predicate<? super Throwable> predicate) {
        this.d = io.reactivex.Completable.wrap(source).onErrorComplete(predicate);
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
