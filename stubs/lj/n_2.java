package lj;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/** RxJava 2's MaybeSource under its shortened name: a(observer) subscribes. */
public interface n_2<T> extends MaybeSource<T> {
    void a(m_2<? super T> observer);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void subscribe(MaybeObserver<? super T> observer) {
        a(m_2.of((MaybeObserver) observer));
    }
}
