package fj;

import dagger.internal.DelegateFactory;

import javax.inject.Provider;

/**
 * Dagger's DelegateFactory under its shortened name: stands in for a provider that is set later,
 * by a(this, delegate). The library's DelegateFactory does the work.
 */
public final class b_2<T> implements d_2<T> {
    private final DelegateFactory<T> delegate = new DelegateFactory<>();

    @Override
    public T get() {
        return delegate.get();
    }

    @SuppressWarnings("unchecked")
    public static <T> void a(Provider<T> delegateFactory, Provider<T> delegate) {
        DelegateFactory.setDelegate(((b_2<T>) delegateFactory).delegate, delegate);
    }
}
