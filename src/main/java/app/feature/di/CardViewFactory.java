/*
 * Builds a PeriodTotalsViewHolder for each view it is given, fetching the Tracker and FeatureFlags
 * from the providers held by its BillInfoHandler on every call.
 */
package app.feature.di;

import android.view.View;

import javax.inject.Provider;

import analytics4.Tracker;
import billing.BillInfoHandler;
import app.features4.FeatureFlags;
import app.dashboard.orders.PeriodTotalsViewHolder;

public final class CardViewFactory implements MarkerViewFactory {
    public final BillInfoHandler billInfoHandler;

    public CardViewFactory(BillInfoHandler billInfoHandler) {
        this.billInfoHandler = billInfoHandler;
    }

    @Override
    public PeriodTotalsViewHolder createMarkerView(View view) {
        BillInfoHandler billInfoHandler = this.billInfoHandler;
        // Both fields are cast to raw Provider, so an object of another type fails here with
        // ClassCastException.
        Tracker tracker = (Tracker) ((Provider) billInfoHandler.trackerProvider).get();
        FeatureFlags featureFlags = (FeatureFlags) ((Provider) billInfoHandler.featureFlagsProvider).get();
        return new PeriodTotalsViewHolder(view, tracker, featureFlags);
    }
}
