/*
 * Click handler shared by two map controls, where the action fixed at construction picks the
 * branch. Action 0 logs a help click and sends BottomSheetEvent.Shown to the fragment's feature
 * mediator. Any other action logs a location click and sends HalfExpanded.
 */
package app.ui.controls;

import android.view.View;

import ru.zennomex.driver.R;

import ui.sheet.BottomSheetEvent;

public final class MapControlHelpOrLocationListener implements View.OnClickListener {
    public final int action;

    public final ControlsFragment fragment;

    public MapControlHelpOrLocationListener(ControlsFragment controlsFragment, int action) {
        this.action = action;
        this.fragment = controlsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Any non-zero action, not only 1, falls through to the location branch.
        if (action == 0) {
            ControlsFragment controlsFragment = this.fragment;
            controlsFragment.logAnalyticsEvent("Help Click");
            controlsFragment.getSupportLog().logEvent(R.string.log_map_controls_help_click, null, null);
            controlsFragment.getFeatureMediator().onResult(BottomSheetEvent.Shown.INSTANCE);
            return;
        }
        // Unlike the help branch, this path writes only the support log and sends no analytics
        // event.
        ControlsFragment controlsFragment2 = this.fragment;
        controlsFragment2.getSupportLog().logEvent(R.string.log_map_controls_location_click, null, null);
        controlsFragment2.getFeatureMediator().onResult(BottomSheetEvent.HalfExpanded.INSTANCE);
    }
}
