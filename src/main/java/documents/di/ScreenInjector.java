/*
 * Fills in a DiagnosticsCheckFragment's dependencies from a DocumentsDependencies component. The
 * constructor wraps the icon provider factory in a DoubleCheckProvider once. handleResult then
 * gives the fragment a new router object and builds its view model from four component
 * dependencies plus the provider's instance.
 */
package documents.di;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.q_2;

import java.util.Objects;

import javax.inject.Provider;

import app.shapes.IconProvider;
import app.shapes.IconProviderFactory;
import diagnostics.DiagnosticsCheckFragment;
import diagnostics.DiagnosticsCheckViewModel;
import inject.DoubleCheckProvider;

public final class ScreenInjector extends ResultHandler {

    public ScreenInjector(@NonNull DocumentsDependencies component) {
        this.component = component;
        Provider iconProviderFactory = IconProviderFactory.InstanceHolder.INSTANCE;
        Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
        // Wrap the factory once so the provided instance is cached.
        this.provider = !(iconProviderFactory instanceof DoubleCheckProvider)
                ? new DoubleCheckProvider<>(iconProviderFactory)
                : iconProviderFactory;
    }

    @Override
    public void handleResult(@NonNull DiagnosticsCheckFragment result) {
        result.router = new q_2(14);
        // Each component getter passes through requireNonNull, so a null dependency fails here
        // with a NullPointerException carrying that message instead of reaching the view model.
        result.viewModel = new DiagnosticsCheckViewModel(
                Objects.requireNonNull(
                        component.router(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(
                        component.networkClient(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                Objects.requireNonNull(
                        component.schedulers(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                Objects.requireNonNull(
                        component.signingRepository(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                provider.get());
    }

    @NonNull
    public final DocumentsDependencies component;

    /**
     * Set once in the constructor to the factory, which is wrapped unless it already is a
     * DoubleCheckProvider.
     */
    @NonNull
    public Provider<IconProvider> provider;
}
