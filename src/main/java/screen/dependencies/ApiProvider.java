package screen.dependencies;

import app.network.api.LoyaltyApi;
import java.util.Objects;
import javax.inject.Provider;

/** Hands on the component's loyalty API on each get(). */
public final class ApiProvider implements Provider<LoyaltyApi> {
    public final ScreenDependencies dependencies;

    public ApiProvider(ScreenDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public LoyaltyApi get() {
        return Objects.requireNonNull(dependencies.getLoyaltyApi(), "Cannot return null from a non-@Nullable component method");
    }
}
