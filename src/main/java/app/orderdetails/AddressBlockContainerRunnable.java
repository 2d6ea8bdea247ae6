/*
 * Runnable that lines up an AddressBlockView icon with its text by calling alignIconToText on the
 * block. Kind 0 passes the pickup container, landmark text, pickup text and pickup icon. Any other
 * kind passes the destination points container, its text view twice and its icon. The views are
 * checked in order, and the first null one ends the run in throw null. So alignIconToText runs
 * only when all of them are set.
 */
package app.orderdetails;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.zennomex.driver.wilhelm.design.system.component.AddressBlockView;
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView;

import wk.j_2;

public final class AddressBlockContainerRunnable implements Runnable {
    /**
     * 0 aligns the pickup row, and every other value aligns the destination points row.
     */
    public final int kind;
    public final AddressBlockView view;

    public AddressBlockContainerRunnable(AddressBlockView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AddressBlockView addressBlock = this.view;
                int noFlags = AddressBlockView.NO_FLAGS;
                j_2.e(addressBlock, "this$0");
                ViewGroup pickupContainer = addressBlock.pickupContainer;
                // A null view field stops the run here with an exception, before any alignment
                // happens.
                if (pickupContainer == null) {
                    j_2.l("pickupContainer");
                    throw null;
                }
                TextView pickupLandmarkTextView = addressBlock.pickupLandmarkTextView;
                if (pickupLandmarkTextView == null) {
                    j_2.l("pickupLandmarkTextView");
                    throw null;
                }
                Body1TextView pickupTextView = addressBlock.pickupTextView;
                if (pickupTextView == null) {
                    j_2.l("pickupTextView");
                    throw null;
                }
                // The icon is checked last, and alignment starts only after all four views were
                // found non-null.
                ImageView pickupImageView = addressBlock.pickupImageView;
                if (pickupImageView != null) {
                    addressBlock.alignIconToText(pickupContainer, pickupLandmarkTextView, pickupTextView, pickupImageView);
                    return;
                } else {
                    j_2.l("pickupImageView");
                    throw null;
                }
            default:
                AddressBlockView addressBlock2 = this.view;
                int noFlags2 = AddressBlockView.NO_FLAGS;
                j_2.e(addressBlock2, "this$0");
                ViewGroup destinationPointsContainer = addressBlock2.destinationPointsContainer;
                if (destinationPointsContainer == null) {
                    j_2.l("destinationPointsContainer");
                    throw null;
                }
                TextView destinationPointsTextView = addressBlock2.destinationPointsTextView;
                if (destinationPointsTextView == null) {
                    j_2.l("destinationPointsTextView");
                    throw null;
                }
                ImageView destinationPointsImageView = addressBlock2.destinationPointsImageView;
                if (destinationPointsImageView != null) {
                    // destinationPointsTextView is passed as both the second and the third
                    // argument. In the same two places, the pickup branch passes the landmark view
                    // and the main text view.
                    addressBlock2.alignIconToText(destinationPointsContainer, destinationPointsTextView, destinationPointsTextView, destinationPointsImageView);
                    return;
                } else {
                    j_2.l("destinationPointsImageView");
                    throw null;
                }
        }
    }
}
