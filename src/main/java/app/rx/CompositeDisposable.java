package app.rx;

import disposables.DisposableContainer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.f_2;
import io.reactivex.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Once disposed, the container stays disposed: add() disposes what it is given and returns false,
 * while remove() and clear() do nothing.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /** Flag indicating this Disposable has been disposed. */
    public volatile boolean disposed;

    /** The container for disposables. */
    public f_2<Disposable> disposables;

    /**
     * Removes the disposable without calling dispose() on it.
     *
     * @param d the disposable to remove, not null
     * @return true if successful, false if the diposable was not part of this Disposable
     */
    @Override
    public boolean remove(Disposable d) {
        Objects.requireNonNull(d, "disposables is null");
        // The unlocked volatile read skips the lock after disposal; the check is repeated under
        // the lock because dispose() may run between the two.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            f_2<Disposable> set = disposables;
            if (set == null) {
                return false;
            }
            // Linear probing over the open-addressed key table
            Object[] keys = set.d;
            int mask = set.a;
            int pos = f_2.b(d.hashCode()) & mask;
            Object current = keys[pos];
            // Probing stops at the first empty slot, so a disposable that is not found returns
            // false without scanning the whole table.
            while (current != null) {
                if (current.equals(d)) {
                    set.c(pos, keys, mask);
                    return true;
                }
                pos = pos + 1 & mask;
                current = keys[pos];
            }
            return false;
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        f_2<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // The flag and the set are swapped under the lock, but disposeAll runs after release,
            // so a dispose() that calls back into this container does not run while the monitor is
            // held.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    f_2<Disposable> set = disposables;
                    if (set == null) {
                        // The set is created lazily, so a container that never had anything added
                        // holds null.
                        set = new f_2<>();
                        disposables = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }

        // Reached only after disposal; the incoming disposable is disposed here rather than
        // leaked.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        // Only a disposable that was actually present gets disposed.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Returns true if this container has been disposed.
     *
     * @return true if this container has been disposed
     */
    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /** Empties the container and disposes the disposables it held, without disposing the container. */
    public void clear() {
        // Unlike dispose(), disposed stays false, so later add() calls still succeed.
        if (disposed) {
            return;
        }
        f_2<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    /** Disposes the contents of the set, collecting non-fatal Throwables and rethrowing them at the end. */
    @SuppressWarnings("unchecked")
    public void disposeAll(f_2<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;

        Object[] array = set.d;
        // Walks the raw slot array; empty slots fail the instanceof check and are skipped.
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // A fatal error escapes at once and leaves the remaining entries undisposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            // Exactly one error is not wrapped in CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
