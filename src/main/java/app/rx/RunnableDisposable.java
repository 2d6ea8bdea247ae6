package app.rx;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable container that manages a Runnable action.
 */
public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

    /**
     * Constructs the RunnableDisposable with the given runnable instance.
     *
     * @param run the non-null Runnable instance to manage
     */
    public RunnableDisposable(Runnable run) {
        // A null run makes this disposed from the start, and dispose() then runs nothing.
        super(run);
    }

    @Override
    public final void dispose() {
        // The action runs only for the first dispose call
        if (get() != null) {
            // getAndSet lets only one of several racing callers obtain the runnable.
            Runnable r = getAndSet(null);
            if (r != null) {
                r.run();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // Reports true as soon as dispose() has claimed the runnable, even while it is still
        // running.
        return get() == null;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        return new StringBuilder("RunnableDisposable(disposed=")
                .append(isDisposed())
                .append(", ")
                .append(get())
                .append(")")
                .toString();
    }
}
