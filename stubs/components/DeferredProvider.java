package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Stand-in: Firebase's OptionalProvider (package-private in the library) with the members that the
 * copied library code in app.tasks.DispatchRunnable (kind 9) reads. Firebase runs its own provider;
 * nothing in the app builds this.
 */
public final class DeferredProvider<T> {
    public Deferred.DeferredHandler<T> handler;
    public Provider<T> delegate;

    public DeferredProvider(Deferred.DeferredHandler<T> handler, Provider<T> delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }
}
