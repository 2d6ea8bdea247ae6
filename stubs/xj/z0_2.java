package xj;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * RxJava 2's ObservableRetryWhen under its shortened name: on an error the handler's source
 * decides whether to resubscribe. The handler gets the errors as an lj.o_2.
 */
public final class z0_2<T> extends lj.o_2<T> {
    private final Observable<T> d;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public z0_2(ObservableSource<T> source, Function handler) {
        this.d = Observable.wrap(source).retryWhen(errors -> (ObservableSource) handler.apply(lj.o_2.of(errors)));
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        d.subscribe(observer);
    }
}
