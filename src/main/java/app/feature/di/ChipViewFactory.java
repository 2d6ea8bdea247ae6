/*
 * Builds a DayTotalsViewHolder for each view, passing it a LocalizedFormatter taken from the
 * BottomSheetManager's provider at the time of the call.
 */
package app.feature.di;

import android.view.View;

import javax.inject.Provider;

import bottomsheet.BottomSheetManager;
import app.locale.LocalizedFormatter;
import app.dashboard.orders.DayTotalsViewHolder;

public final class ChipViewFactory implements MapViewFactory {
    public final BottomSheetManager bottomSheetManager;

    public ChipViewFactory(BottomSheetManager bottomSheetManager) {
        this.bottomSheetManager = bottomSheetManager;
    }

    @Override
    public DayTotalsViewHolder createMapController(View view) {
        // Fetched per call, so each view holder gets whatever that provider returns at that
        // moment.
        LocalizedFormatter localizedDateFormatUseCase =
                (LocalizedFormatter) ((Provider) bottomSheetManager.localizedFormatterProvider).get();
        return new DayTotalsViewHolder(view, localizedDateFormatUseCase);
    }
}
