package tj;

/** RxJava 2's CompletableMergeIterable under its shortened name: the sources run together. */
public final class o_2 extends lj.a_2 {
    private final io.reactivex.Completable d;

    public o_2(Iterable<? extends io.reactivex.CompletableSource> sources) {
        this.d = io.reactivex.Completable.merge(sources);
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
