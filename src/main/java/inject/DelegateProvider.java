package inject;

import dagger.internal.DelegateFactory;
import javax.inject.Provider;

/**
 * A provider handed out before what it provides is wired, so two providers can need each other;
 * setDelegate sets it once, and get before that throws. Dagger's DelegateFactory does the work.
 */
public final class DelegateProvider<T> implements Provider<T> {
    private final DelegateFactory<T> delegate = new DelegateFactory<>();

    @Override
    public T get() {
        return delegate.get();
    }

    /** Points a DelegateProvider at the provider that does the work. */
    @SuppressWarnings("unchecked")
    public static <T> void setDelegate(Provider<T> delegateProvider, Provider<T> delegate) {
        ((DelegateProvider<T>) delegateProvider).delegate.setDelegatedProvider(delegate);
    }
}
