package oj;

import io.reactivex.functions.Cancellable;

/** RxJava 2's Cancellable under its shortened name. */
public interface e_2 extends Cancellable {
}
