/*
 * Handles clicks for two map-control buttons, chosen by the action code given at construction.
 * Code 0 is show-location: it records the click through trackClick, logs a support entry, then
 * sends three bottom-sheet events. Any other code opens map layers: it tracks through
 * trackControlsEvent, logs and sends Expanded. Each branch reports analytics before logging and
 * before changing the sheet.
 */
package app.mapcontrols;

import android.view.View;

import ru.zennomex.driver.R;

import ui.sheet.BottomSheetEvent;

import kotlin.jvm.internal.Intrinsics;

public final class MapLocationClickListener implements View.OnClickListener {
    public final MainControlsFragment controller;
    public final int action;

    public MapLocationClickListener(MainControlsFragment fragment, int action) {
        this.action = action;
        this.controller = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final String analyticsAction = "Show Location Click";

                MainControlsFragment controller = this.controller;
                int analyticsLabel = MainControlsFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // This branch uses trackClick while the layers branch uses trackControlsEvent.
                controller.trackClick(analyticsAction);
                controller.getSupportLog().logEvent(R.string.log_map_controls_location_click, null, null);
                // The sheet is moved to half-expanded first, then it is allowed to expand fully
                // and to collapse; the mediator receives the events in this order.
                controller.getFeatureMediator().onResult(BottomSheetEvent.HalfExpanded.INSTANCE);
                controller.getFeatureMediator().onResult(new BottomSheetEvent.FullyExpandedChanged(true));
                controller.getFeatureMediator().onResult(new BottomSheetEvent.CollapsibleChanged(true));
                return;
            }
            default: {
                final String analyticsAction = "Map Layers - Open Click";

                MainControlsFragment controller = this.controller;
                int analyticsLabel = MainControlsFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.trackControlsEvent(analyticsAction);
                controller.getSupportLog().logEvent(R.string.log_map_controls_layers_click, null, null);
                // Any action other than 0 expands the sheet for map layers.
                controller.getFeatureMediator().onResult(BottomSheetEvent.Expanded.INSTANCE);
                return;
            }
        }
    }

}
