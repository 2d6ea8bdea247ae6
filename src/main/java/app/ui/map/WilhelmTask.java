/*
 * Runnable that acts on a WilhelmActivity, with the action fixed at construction. Action 0 updates
 * the activity's bottom padding. Any other action measures the robots selector container on screen
 * and sends its bottom edge to the feature mediator as an Event2.Pick.
 */
package app.ui.map;

import android.graphics.Point;
import android.view.View;

import app.listeners.ResultListener;
import app.ui.event.Event2;

import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;

public final class WilhelmTask implements Runnable {
    public final int action;
    public final WilhelmActivity activity;

    public WilhelmTask(WilhelmActivity wilhelmActivity, int action) {
        this.action = action;
        this.activity = wilhelmActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        WilhelmActivity wilhelmActivity = this.activity;
        if (action == 0) {
            wilhelmActivity.updateBottomPadding();
            return;
        }
        // Reports the on-screen bottom edge of the robots selector.
        ResultListener featureMediator = wilhelmActivity.getFeatureMediator();
        View container = wilhelmActivity.getRobotsSelectorContainer();
        int[] location = new int[2];
        container.getLocationOnScreen(location);
        // getLocationOnScreen fills location with x and then y of the top-left corner, and only y
        // is used. Adding the height gives the bottom edge: a top of 900 px and a height of 300 px
        // report 1200.
        int y = new Point(location[0], location[1]).y;
        featureMediator.onResult(new Event2.Pick(Integer.valueOf(container.getHeight() + y)));
    }
}
