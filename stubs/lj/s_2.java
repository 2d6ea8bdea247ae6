package lj;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/** RxJava 2's ObservableSource under its shortened name: g(observer) subscribes. */
public interface s_2<T> extends ObservableSource<T> {
    void g(u_2<? super T> observer);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void subscribe(Observer<? super T> observer) {
        g(u_2.of((Observer) observer));
    }
}
