package oj;

import io.reactivex.functions.BiPredicate;

/** RxJava 2's BiPredicate under its shortened name: h(first, second) tests two values. */
public interface d_2<T1, T2> extends BiPredicate<T1, T2> {
    boolean h(T1 first, T2 second) throws Exception;

    @Override
    default boolean test(T1 first, T2 second) throws Exception {
        return h(first, second);
    }
}
