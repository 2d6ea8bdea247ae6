package lj;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

/** RxJava 2's CompletableSource under its shortened name: d(observer) subscribes. */
public interface e_2 extends CompletableSource {
    void d(c_2 observer);

    @Override
    default void subscribe(CompletableObserver observer) {
        d(c_2.of(observer));
    }
}
