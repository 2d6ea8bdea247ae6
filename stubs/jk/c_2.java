package jk;

import io.reactivex.subjects.PublishSubject;

/** RxJava 2's PublishSubject under its shortened name. */
public final class c_2<T> extends f_2<T> {
    /** The library's EMPTY: the subscriber array of a subject that nobody observes yet. */
    public static final Object[] d = new Object[0];

    public c_2() {
        super(PublishSubject.create());
    }
}
