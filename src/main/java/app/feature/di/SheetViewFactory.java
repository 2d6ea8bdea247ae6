/*
 * Builds a RecentOrderViewHolder for each view, pairing the caller's Order2 callback with a
 * LocalizedFormatter, Tracker and FeatureFlags fetched from the DisplayState's providers on every
 * call.
 */
package app.feature.di;

import android.view.View;

import javax.inject.Provider;

import kotlin.Unit;

import analytics4.Tracker;
import display.DisplayState;
import app.features4.FeatureFlags;
import app.locale.LocalizedFormatter;
import app.dashboard.orders.RecentOrderViewHolder;
import app.driver.model.Order2;

import kotlin.jvm.functions.Function1;

public final class SheetViewFactory implements MapSheetFactory {
    public final DisplayState displayState;

    public SheetViewFactory(DisplayState displayState) {
        this.displayState = displayState;
    }

    @Override
    public RecentOrderViewHolder createMapSheet(
            View view, Function1<? super Order2, Unit> function) {
        DisplayState displayState = this.displayState;
        // All three fields are raw-cast, so a field that does not hold a Provider, or a provider
        // of the wrong type, fails here with ClassCastException.
        LocalizedFormatter localizedFormatter = (LocalizedFormatter) ((Provider) displayState.localizedFormatterProvider).get();
        Tracker tracker = (Tracker) ((Provider) displayState.trackerProvider).get();
        FeatureFlags featureFlags = (FeatureFlags) ((Provider) displayState.featureFlagsProvider).get();
        return new RecentOrderViewHolder(view, function, localizedFormatter, tracker, featureFlags);
    }
}
