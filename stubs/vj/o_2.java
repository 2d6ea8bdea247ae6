package vj;

/** RxJava 2's MaybeJust under its shortened name. */
public final class o_2<T> extends lj.l_2<T> {
    private final T value;

    public o_2(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        io.reactivex.Maybe.just(value).subscribe(observer);
    }
}
