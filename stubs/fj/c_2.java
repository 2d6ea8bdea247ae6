package fj;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger's DoubleCheck under its shortened name: makes its provider's value once and keeps it.
 * The work is done by the library's DoubleCheck.
 */
public final class c_2<T> implements d_2<T>, dagger.Lazy<T> {
    /** Stands for "not made yet". */
    public static final Object c = new Object();

    private final dagger.Lazy<T> delegate;

    public c_2(Provider<T> provider) {
        this.delegate = DoubleCheck.lazy(provider);
    }

    @Override
    public T get() {
        return delegate.get();
    }

    /** The provider's value, made once, behind Dagger's Lazy. */
    @SuppressWarnings("unchecked")
    public static <T> dagger.Lazy<T> a(Provider<T> provider) {
        if (provider instanceof dagger.Lazy) return (dagger.Lazy<T>) provider;
        return new c_2<>(provider);
    }

    /** A provider that makes its value once. */
    public static <T> Provider<T> b(Provider<T> provider) {
        if (provider instanceof c_2) return provider;
        return new c_2<>(provider);
    }
}
