/*
 * Puts a network client into a dialog fragment: openScreen asks the stored RouterDependencies for
 * its network client, rejects null, and assigns the client to the fragment's featureMediator
 * field.
 */
package app.config3;

import app.dialog4.WilhelmDialogFragment;
import app.listeners.CombinedListener;

import java.util.Objects;

public final class ConfigBinder
implements ScreenRouter {
    public final RouterDependencies provider;

    public ConfigBinder(RouterDependencies provider, Builder builder) {
        this.provider = provider;
    }

    @Override
    public void openScreen(WilhelmDialogFragment fragment) {
        CombinedListener networkClient = this.provider.getNetworkClient();
        // If the dependencies return null, this throws NullPointerException, so the fragment is
        // never given a null mediator.
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        fragment.featureMediator = networkClient;
    }

    /** The component's builder, as Dagger generates it; the factory passes none. */
    public static final class Builder {
    }
}
