package oj;

import io.reactivex.functions.Consumer;

/** RxJava 2's Consumer under its shortened name: d(t) accepts a value. */
public interface f_2<T> extends Consumer<T> {
    void d(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        d(t);
    }
}
