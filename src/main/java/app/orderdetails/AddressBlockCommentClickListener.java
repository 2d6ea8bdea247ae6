/*
 * Click listener for the comment rows of an AddressBlockView. Kind 0 uses pickupCommentView, and
 * any other kind uses destinationPointsCommentView. When the chosen comment view shows its
 * chevron, its text goes to the block's onCommentClickListener. Otherwise the click does nothing.
 */
package app.orderdetails;

import android.view.View;

import kotlin.Unit;

import ru.zennomex.driver.wilhelm.design.system.comments.OrderOfferCommentView;
import ru.zennomex.driver.wilhelm.design.system.component.AddressBlockView;

import kotlin.jvm.functions.Function1;

import wk.j_2;

public final class AddressBlockCommentClickListener implements View.OnClickListener {
    /**
     * 0 selects the pickup comment, and every other value selects the destination points comment.
     */
    public final int kind;
    public final AddressBlockView view;

    public AddressBlockCommentClickListener(AddressBlockView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddressBlockView addressBlock = this.view;
                int noFlags = AddressBlockView.NO_FLAGS;
                j_2.e(addressBlock, "this$0");
                OrderOfferCommentView pickupComment = addressBlock.pickupCommentView;
                // If the view field is still null, this branch ends in throw null, so the click
                // fails with an exception instead of returning.
                if (pickupComment == null) {
                    j_2.l("pickupCommentView");
                    throw null;
                } else if (pickupComment.isChevronVisible()) {
                    Function1<String, Unit> onCommentClickListener = addressBlock.getOnCommentClickListener();
                    // The field is read and checked again before its text is passed on. If it is
                    // now null, the same throw null follows.
                    OrderOfferCommentView pickupCommentText = addressBlock.pickupCommentView;
                    if (pickupCommentText != null) {
                        onCommentClickListener.invoke(pickupCommentText.getText());
                        return;
                    } else {
                        j_2.l("pickupCommentView");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                AddressBlockView addressBlock2 = this.view;
                int noFlags2 = AddressBlockView.NO_FLAGS;
                j_2.e(addressBlock2, "this$0");
                OrderOfferCommentView destinationPointsComment = addressBlock2.destinationPointsCommentView;
                // Same null rule as the pickup branch, applied to destinationPointsCommentView.
                if (destinationPointsComment == null) {
                    j_2.l("destinationPointsCommentView");
                    throw null;
                } else if (destinationPointsComment.isChevronVisible()) {
                    Function1<String, Unit> onCommentClickListener2 = addressBlock2.getOnCommentClickListener();
                    OrderOfferCommentView destinationPointsCommentText = addressBlock2.destinationPointsCommentView;
                    if (destinationPointsCommentText != null) {
                        onCommentClickListener2.invoke(destinationPointsCommentText.getText());
                        return;
                    } else {
                        j_2.l("destinationPointsCommentView");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
