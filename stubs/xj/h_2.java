package xj;

/** RxJava 2's ObservableCreate under its shortened name. */
public final class h_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public h_2(io.reactivex.ObservableOnSubscribe<T> source) {
        this.d = io.reactivex.Observable.create(source);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
