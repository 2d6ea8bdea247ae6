package tj;

/** RxJava 2's CompletableError under its shortened name. */
public final class j_2 extends lj.a_2 {
    private final io.reactivex.Completable d;

    public j_2(Throwable error) {
        this.d = io.reactivex.Completable.error(error);
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
