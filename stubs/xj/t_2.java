package xj;

/** RxJava 2's ObservableEmpty under its shortened name: a is the one instance. */
public final class t_2<T> extends lj.o_2<T> {
    public static final t_2 a = new t_2();

    private final io.reactivex.Observable<T> d = io.reactivex.Observable.<T>empty();

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
