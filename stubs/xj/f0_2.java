package xj;

/** RxJava 2's ObservableHide under its shortened name: the source's values, its identity hidden. */
public final class f0_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public f0_2(io.reactivex.ObservableSource<T> source) {
        this.d = io.reactivex.Observable.wrap(source).hide();
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
