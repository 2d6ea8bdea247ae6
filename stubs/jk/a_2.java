package jk;

import io.reactivex.subjects.BehaviorSubject;

/** RxJava 2's BehaviorSubject under its shortened name: z0() is the latest value. */
public final class a_2<T> extends f_2<T> {
    /** The library's EMPTY: the subscriber array a new subject starts with. */
    public static final Object[] h = new Object[0];

    public a_2() {
        super(BehaviorSubject.create());
    }

    private a_2(BehaviorSubject<T> subject) {
        super(subject);
    }

    public static <T> a_2<T> y0(T initial) {
        return new a_2<>(BehaviorSubject.createDefault(initial));
    }

    public T z0() {
        return ((BehaviorSubject<T>) s).getValue();
    }
}
