package jk;

import io.reactivex.subjects.PublishSubject;

/** RxJava 2's PublishSubject under its shortened name. */
public final class c_2<T> extends f_2<T> {
    public c_2() {
        super(PublishSubject.create());
    }
}
