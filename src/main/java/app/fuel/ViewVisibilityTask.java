/*
 * Changes the fuel log fragment's views when run. Mode 0 only sets the progress-bar container to
 * GONE (8). Any other mode makes the web view VISIBLE (0), sets the progress bar to GONE and
 * animates the container. When that animation ends, a new task in mode 0 runs, so the container is
 * hidden only after it has moved away. Each view is null-checked first, and a null view is
 * skipped.
 */
package app.fuel;

import android.view.View;

public final class ViewVisibilityTask implements Runnable {
    public final int mode;
    public final FuelLogFragment owner;

    @Override
    public final void run() {
        int mode = this.mode;
        FuelLogFragment fuelLogFragment = this.owner;
        switch (mode) {
            case 0:
                if (fuelLogFragment.progressBarContainer != null) {
                    fuelLogFragment.progressBarContainer.setVisibility(8);
                    return;
                }
                return;
            default:
                // Show the content, hide the progress bar and slide the container out before hiding it
                View view = fuelLogFragment.webView;
                if (view != null) {
                    view.setVisibility(0);
                }
                View view2 = fuelLogFragment.progressBar;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                View view3 = fuelLogFragment.progressBarContainer;
                if (view3 != null) {
                    // The container slides down by its own height while fading to transparent over
                    // 300 ms; for a container 120 px tall, translationY ends at 120. The mode-0
                    // end action then takes it out of the layout.
                    view3.animate().translationY(fuelLogFragment.progressBarContainer == null ? 0.0f : fuelLogFragment.progressBarContainer.getHeight()).alpha(0.0f).setDuration(300L).withEndAction(new ViewVisibilityTask(fuelLogFragment, 0)).start();
                    return;
                }
                return;
        }
    }

    public ViewVisibilityTask(FuelLogFragment fuelLogFragment, int mode) {
        this.mode = mode;
        this.owner = fuelLogFragment;
    }
}
