package lj;

import io.reactivex.CompletableEmitter;

/** RxJava 2's CompletableEmitter under its shortened name: a() completes, c(error) fails. */
public interface b_2 extends CompletableEmitter {
    void a();

    void c(Throwable error);
}
