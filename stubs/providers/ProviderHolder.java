package providers;

import com.google.firebase.inject.Deferred;

/**
 * Stand-in (camera3.DispatchAdapter kind 18): Firebase's OptionalProvider (package-private) for its
 * handler that does nothing (EMPTY_HANDLER). Firebase runs its own; nothing in the app builds this.
 */
public final class ProviderHolder {
    public static final Deferred.DeferredHandler<Object> EMPTY_HANDLER = provider -> {
    };

    private ProviderHolder() {
    }
}
