package xj;

/** RxJava 2's ObservableNever under its shortened name: a is the one instance. */
public final class p0_2<T> extends lj.o_2<T> {
    public static final p0_2 a = new p0_2();

    private final io.reactivex.Observable<T> d = io.reactivex.Observable.<T>never();

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
