package xj;

/** RxJava 2's ObservableJust under its shortened name. */
public final class l0_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public l0_2(T value) {
        this.d = io.reactivex.Observable.just(value);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
