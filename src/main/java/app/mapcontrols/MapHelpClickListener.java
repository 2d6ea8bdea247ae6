/*
 * Handles clicks for two map-control buttons, chosen by the action code given at construction.
 * Code 0 is the back button: it tracks "Back Click", writes a support-log entry and sends Hidden
 * to the feature mediator. Any other code is the help button, which tracks "Help Click", logs its
 * own entry and sends Shown. Both branches run in the same order: analytics, then support log,
 * then bottom-sheet event.
 */
package app.mapcontrols;

import android.view.View;

import ru.zennomex.driver.R;

import ui.sheet.BottomSheetEvent;

import kotlin.jvm.internal.Intrinsics;

public final class MapHelpClickListener implements View.OnClickListener {
    public final MainControlsFragment controller;
    /**
     * Picks the branch in onClick; only 0 is tested, so every other value acts as help.
     */
    public final int action;

    public MapHelpClickListener(MainControlsFragment fragment, int action) {
        this.action = action;
        this.controller = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                String analyticsAction = "Back Click";

                MainControlsFragment controller = this.controller;
                int analyticsLabel = MainControlsFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.trackControlsEvent(analyticsAction);
                controller.getSupportLog().logEvent(R.string.log_map_controls_back_click, null, null);
                // Back closes the bottom sheet by sending the Hidden event.
                controller.getFeatureMediator().onResult(BottomSheetEvent.Hidden.INSTANCE);
                return;
            }
            default: {
                String analyticsAction = "Help Click";

                MainControlsFragment controller = this.controller;
                int analyticsLabel = MainControlsFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.trackControlsEvent(analyticsAction);
                controller.getSupportLog().logEvent(R.string.log_map_controls_help_click, null, null);
                // Help opens the bottom sheet with the Shown event.
                controller.getFeatureMediator().onResult(BottomSheetEvent.Shown.INSTANCE);
                return;
            }
        }
    }

}
