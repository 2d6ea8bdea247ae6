package lj;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** RxJava 2's SingleSource under its shortened name: a(observer) subscribes. */
public interface a0_2<T> extends SingleSource<T> {
    void a(y_2<? super T> observer);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void subscribe(SingleObserver<? super T> observer) {
        a(y_2.of((SingleObserver) observer));
    }
}
