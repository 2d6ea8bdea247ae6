package oj;

import io.reactivex.functions.Function;

/** RxJava 2's Function under its shortened name. */
public interface i_2<T, R> extends Function<T, R> {
}
