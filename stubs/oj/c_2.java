package oj;

import io.reactivex.functions.BiFunction;

/** RxJava 2's BiFunction under its shortened name: a(first, second) combines two values. */
public interface c_2<T1, T2, R> extends BiFunction<T1, T2, R> {
    R a(T1 first, T2 second) throws Exception;

    @Override
    default R apply(T1 first, T2 second) throws Exception {
        return a(first, second);
    }
}
