package components;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in: Firebase's LazySet (package-private in the library) with the members that the copied
 * library code in app.tasks.DispatchRunnable (kind 10) reads: providers queued until the set exists.
 * Firebase runs its own set; nothing in the app builds this.
 */
public final class LazyProviderSet {
    public final Set<Provider<?>> providers = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> actualSet;
}
