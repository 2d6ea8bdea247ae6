package f7;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Stand-in: MVICore's disposable container (not served) under its shortened name, with what mvi.store.Store calls:
 * a(x) keeps x when it is a disposable (null and other values are skipped), c(d) keeps d, b() disposes all, e() tells
 * whether b() has run.
 */
public final class b_2 implements nj.b_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void a(Object value) {
        if (value instanceof io.reactivex.disposables.Disposable) {
            disposables.add((io.reactivex.disposables.Disposable) value);
        }
    }

    public void c(nj.b_2 disposable) {
        disposables.add(disposable);
    }

    @Override
    public void b() {
        disposables.dispose();
    }

    @Override
    public boolean e() {
        return disposables.isDisposed();
    }
}
