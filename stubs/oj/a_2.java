package oj;

import io.reactivex.functions.Action;

/** RxJava 2's Action under its shortened name. */
public interface a_2 extends Action {
}
