package jk;

import io.reactivex.subjects.ReplaySubject;

/** RxJava 2's ReplaySubject under its shortened name: y0(size) replays the last size values. */
public final class d_2<T> extends f_2<T> {
    private d_2(ReplaySubject<T> subject) {
        super(subject);
    }

    public static <T> d_2<T> y0(int size) {
        return new d_2<>(ReplaySubject.createWithSize(size));
    }
}
