package tj;

/** RxJava 2's CompletableEmpty under its shortened name: a is the one instance. */
public final class i_2 extends lj.a_2 {
    public static final i_2 a = new i_2();

    private final io.reactivex.Completable d = io.reactivex.Completable.complete();

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
