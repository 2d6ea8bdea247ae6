package inject;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * A scoped provider: the wrapped provider is asked once, and every later call returns that same
 * instance. Dagger's DoubleCheck does the work.
 */
public final class DoubleCheckProvider<T> implements Provider<T>, Lazy<T> {
    /** The "not yet asked" marker that generated component code reads. */
    public static final Object UNINITIALIZED = new Object();

    private final Provider<T> delegate;

    public DoubleCheckProvider(Provider<T> provider) {
        this.delegate = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return delegate.get();
    }

    /** A lazy value that asks the provider on its first get. */
    public static <T> Lazy<T> lazy(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }
}
