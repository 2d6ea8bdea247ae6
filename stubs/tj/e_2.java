package tj;

/** RxJava 2's CompletableFromAction under its shortened name. */
public final class e_2 extends lj.a_2 {
    private final io.reactivex.Completable d;

    public e_2(io.reactivex.functions.Action action) {
        this.d = io.reactivex.Completable.fromAction(action);
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
