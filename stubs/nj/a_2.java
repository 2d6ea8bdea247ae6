package nj;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's CompositeDisposable under its shortened name: c adds, a removes without disposing, d disposes and removes,
 * f clears, b disposes all; add, remove and delete are c, d and a under the library's names (the Kotlin view models call them).
 * The library's CompositeDisposable does the work.
 */
public final class a_2 implements b_2 {
    private final CompositeDisposable set = new CompositeDisposable();

    public boolean c(Disposable d) {
        return set.add(d);
    }

    public boolean add(Disposable d) {
        return set.add(d);
    }

    public boolean remove(Disposable d) {
        return set.remove(d);
    }

    public boolean a(Disposable d) {
        return set.delete(d);
    }

    public boolean delete(Disposable d) {
        return set.delete(d);
    }

    public boolean d(Disposable d) {
        return set.remove(d);
    }

    public void f() {
        set.clear();
    }

    @Override
    public void b() {
        set.dispose();
    }

    @Override
    public boolean e() {
        return set.isDisposed();
    }
}
