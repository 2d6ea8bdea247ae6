package app.config3;

import app.dialog4.MediatorDialogFragment;
import app.listeners.CombinedListener;

import java.util.Objects;

public final class ConfigBinder
implements ScreenRouter {
    public final RouterDependencies provider;

    public ConfigBinder(RouterDependencies provider, Builder builder) {
        this.provider = provider;
    }

    @Override
    public void openScreen(MediatorDialogFragment fragment) {
        CombinedListener networkClient = this.provider.getNetworkClient();
        // Fails at injection time with a NullPointerException rather than leaving the fragment
        // with a null mediator.
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        fragment.featureMediator = networkClient;
    }
}
