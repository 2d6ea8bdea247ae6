package tj;

/** RxJava 2's CompletableConcatArray under its shortened name: runs the sources one after another. */
public final class b_2 extends lj.a_2 {
    private final io.reactivex.Completable d;

    public b_2(io.reactivex.CompletableSource[] sources) {
        this.d = io.reactivex.Completable.concatArray(sources);
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
