package fj;

import dagger.internal.InstanceFactory;

/** Dagger's InstanceFactory under its shortened name: gives the instance it was made with. */
public final class e_2<T> implements d_2<T>, dagger.Lazy<T> {
    private final dagger.internal.Factory<T> delegate;

    public e_2(T instance) {
        this.delegate = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
