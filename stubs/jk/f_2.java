package jk;

import io.reactivex.subjects.Subject;

/**
 * RxJava 2's Subject under its shortened name: an observable that is also an observer. Each
 * subclass hands its signals on to one of the library's subjects, kept in s.
 */
public abstract class f_2<T> extends lj.o_2<T> implements lj.u_2<T> {
    final Subject<T> s;

    f_2(Subject<T> subject) {
        this.s = subject;
    }

    /** toSerialized */
    public final boolean hasObservers() {
        return s.hasObservers();
    }

    public final f_2<T> x0() {
        return new f_2<T>(s.toSerialized()) {};
    }

    @Override
    public void l0(lj.u_2<? super T> observer) {
        s.subscribe(observer);
    }

    @Override
    public void c(nj.b_2 d) {
        s.onSubscribe(d);
    }

    @Override
    public void f(T t) {
        s.onNext(t);
    }

    @Override
    public void a(Throwable e) {
        s.onError(e);
    }

    @Override
    public void onComplete() {
        s.onComplete();
    }
}
