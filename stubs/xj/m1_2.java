package xj;

/** RxJava 2's ObservableTakeWhile under its shortened name: items pass while the predicate holds. */
public final class m1_2<T> extends lj.o_2<T> {
    private final io.reactivex.Observable<T> d;

    public m1_2(io.reactivex.ObservableSource<T> source, io.reactivex.functions.Predicate<? super T> predicate) {
        this.d = io.reactivex.Observable.wrap(source).takeWhile(predicate);
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
