/*
 * Supplies the AppComponent's FeatureFlags through javax.inject Provider, asking the component on
 * each get() and throwing a NullPointerException if it returns null.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import app.features4.FeatureFlags;

public final class FeaturesProvider implements Provider {
    public final AppComponent component;
    public FeaturesProvider(AppComponent component) { this.component = component; }
    @Override
    public Object get() {
        FeatureFlags features = this.component.getFeatures();
        Objects.requireNonNull(features, "Cannot return null from a non-@Nullable component method");
        return features;
    }
}
