package tj;

/** RxJava 2's CompletableConcatIterable under its shortened name: the sources one after another. */
public final class c_2 extends lj.a_2 {
    private final io.reactivex.Completable d;

    public c_2(Iterable<? extends io.reactivex.CompletableSource> sources) {
        this.d = io.reactivex.Completable.concat(sources);
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        d.subscribe(observer);
    }
}
