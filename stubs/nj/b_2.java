package nj;

import io.reactivex.disposables.Disposable;

/** RxJava 2's Disposable under its shortened name (also the tree's copy, app.rx.Disposable): b() disposes, e() tells whether it is disposed. */
public interface b_2 extends Disposable, app.rx.Disposable {
    void b();

    boolean e();

    @Override
    default void dispose() {
        b();
    }

    @Override
    default boolean isDisposed() {
        return e();
    }

    /** The library's disposable as this type (the same object when it is one already). */
    static b_2 of(Disposable d) {
        if (d == null || d instanceof b_2) return (b_2) d;
        return new b_2() {
            @Override
            public void b() {
                d.dispose();
            }

            @Override
            public boolean e() {
                return d.isDisposed();
            }
        };
    }
}
