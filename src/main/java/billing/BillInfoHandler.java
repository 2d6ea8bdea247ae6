package billing;

import javax.inject.Provider;

import analytics4.Tracker;
import app.features4.FeatureFlags;

/**
 * Holds the tracker and feature flag providers that the period totals view holder is built from
 * (app.feature.di.CardViewFactory); FeatureComponent hands in its getters.
 */
public final class BillInfoHandler {
    public final Provider<Tracker> trackerProvider;
    public final Provider<FeatureFlags> featureFlagsProvider;

    public BillInfoHandler(Provider<Tracker> trackerProvider, Provider<FeatureFlags> featureFlagsProvider) {
        this.trackerProvider = trackerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }
}
