package vj;

/** RxJava 2's MaybeFromAction under its shortened name: runs the action on subscribe and completes empty. */
public final class l_2<T> extends lj.l_2<T> {
    private final io.reactivex.Maybe<T> d;

    public l_2(io.reactivex.functions.Action action) {
        this.d = io.reactivex.Maybe.fromAction(action);
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        d.subscribe(observer);
    }
}
