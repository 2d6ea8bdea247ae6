package xj;

/** RxJava 2's ObservableFromIterable under its shortened name. */
public final class d0_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public d0_2(Iterable<? extends T> items) {
        this.d = io.reactivex.Observable.fromIterable(items);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
