package lj;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;

/** RxJava 2's ObservableOperator under its shortened name: a wraps the downstream observer. */
public interface r_2<Downstream, Upstream> extends ObservableOperator<Downstream, Upstream> {
    u_2<? super Upstream> a(u_2<? super Downstream> observer) throws Exception;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Observer<? super Upstream> apply(Observer<? super Downstream> observer) throws Exception {
        return a(u_2.of((Observer) observer));
    }
}
