package xj;

/**
 * RxJava 2's ObservableWindow under its shortened name: windows of count values, a new one every
 * skip values, each window an lj.o_2.
 */
public final class u1_2<T> extends lj.o_2<lj.o_2<T>> {
    private final io.reactivex.Observable<lj.o_2<T>> d;

    public u1_2(io.reactivex.ObservableSource<T> source, long count, long skip, int bufferSize) {
        this.d = io.reactivex.Observable.wrap(source).window(count, skip, bufferSize).map(lj.o_2::of);
    }

    @Override
    public void l0(lj.u_2<? super lj.o_2<T>> observer) {
        d.subscribe(observer);
    }
}
