/*
 * Click handler shared by two map controls, where the action fixed at construction picks the
 * branch. For action 0 it logs "Back Click" and hides the bottom sheet; for any other action it
 * logs the layers click and expands the sheet. Both branches report to analytics and the support
 * log through the fragment, then send a BottomSheetEvent to the fragment's feature mediator.
 */
package app.ui.controls;

import android.view.View;

import ru.zennomex.driver.R;

import ui.sheet.BottomSheetEvent;

public final class MapControlBackOrLayersListener implements View.OnClickListener {
    public final int action;

    public final ControlsFragment fragment;

    public MapControlBackOrLayersListener(ControlsFragment controlsFragment, int action) {
        this.action = action;
        this.fragment = controlsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Only 0 is tested, so every non-zero action, not just 1, takes the layers branch below.
        if (action == 0) {
            ControlsFragment controlsFragment = this.fragment;
            controlsFragment.logAnalyticsEvent("Back Click");
            controlsFragment.getSupportLog().logEvent(R.string.log_map_controls_back_click, null, null);
            controlsFragment.getFeatureMediator().onResult(BottomSheetEvent.Hidden.INSTANCE);
            return;
        }
        ControlsFragment controlsFragment2 = this.fragment;
        controlsFragment2.logAnalyticsEvent("Map Layers - Open Click");
        controlsFragment2.getSupportLog().logEvent(R.string.log_map_controls_layers_click, null, null);
        controlsFragment2.getFeatureMediator().onResult(BottomSheetEvent.Expanded.INSTANCE);
    }
}
