package xj;

import io.reactivex.Observable;
import io.reactivex.ObservableOperator;
import io.reactivex.ObservableSource;

/** RxJava 2's ObservableLift under its shortened name: the operator wraps each downstream observer. */
public final class m0_2<R, T> extends lj.o_2<R> {
    private final Observable<R> d;

    public m0_2(ObservableSource<T> source, ObservableOperator<? extends R, ? super T> operator) {
        this.d = Observable.wrap(source).lift(operator);
    }

    @Override
    public void l0(lj.u_2<? super R> observer) {
        d.subscribe(observer);
    }
}
