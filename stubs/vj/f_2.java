package vj;

/** RxJava 2's MaybeEmpty under its shortened name: a is the one instance. */
public final class f_2<T> extends lj.l_2<T> {
    public static final f_2 a = new f_2();

    private final io.reactivex.Maybe<T> d = io.reactivex.Maybe.<T>empty();

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
