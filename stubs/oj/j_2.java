package oj;

import io.reactivex.functions.Predicate;

/** RxJava 2's Predicate under its shortened name: d(t) tests a value. */
public interface j_2<T> extends Predicate<T> {
    boolean d(T t) throws Exception;

    @Override
    default boolean test(T t) throws Exception {
        return d(t);
    }
}
