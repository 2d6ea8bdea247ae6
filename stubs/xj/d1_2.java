package xj;

/** RxJava 2's ObservableScanSeed under its shortened name: each item folded into the state, starting from the seed. */
public final class d1_2<T, R> extends lj.o_2<R> {
    private final io.reactivex.Observable<R> d;

    public d1_2(io.reactivex.ObservableSource<T> source, java.util.concurrent.Callable<R> seedSupplier,
                io.reactivex.functions.BiFunction<R, ? super T, R> accumulator) {
        this.d = io.reactivex.Observable.wrap(source).scanWith(seedSupplier, accumulator);
    }

    @Override
    public void l0(lj.u_2<? super R> observer) {
        d.subscribe(observer);
    }
}
