/*
 * On every scroll change of the view tree it is registered with, asks the fragment's help button
 * to update its state against the stored scroll container. Both the fragment and the container are
 * fixed at construction.
 */
package app.dashboard.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import ru.zennomex.driver.wilhelm.design.system.buttons.ExpandableButtonView;

public final class ScrollAnchorListener implements ViewTreeObserver.OnScrollChangedListener {
    @Override
    public final void onScrollChanged() {
        RecentOrderDetailsFragment fragment = owner;
        View scroll = scrollContainer;
        int i = RecentOrderDetailsFragment.EMPTY_CODE;

        wk.j_2.e(fragment, "this$0");
        wk.j_2.e(scroll, "$scrollContainer");
        ExpandableButtonView expandablebuttonview = fragment.helpButton;
        // The button is read anew on every scroll, so a null field just skips the update.
        if (expandablebuttonview != null) {
            int j = ExpandableButtonView.DEFAULT_STYLE;
            expandablebuttonview.updateForTarget(scroll, true);
        }
    }

    public ScrollAnchorListener(RecentOrderDetailsFragment owner, View scrollContainer) {
        this.owner = owner;
        this.scrollContainer = scrollContainer;
    }

    public final RecentOrderDetailsFragment owner;

    public final View scrollContainer;

}
