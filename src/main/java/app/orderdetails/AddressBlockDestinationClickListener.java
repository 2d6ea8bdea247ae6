/*
 * Click listener for the destination part of an AddressBlockView. Kind 0 sends the destination
 * comment text to onCommentClickListener when that comment shows its chevron. Any other kind runs
 * onDestinationSecondaryIconClickListener if one is set.
 */
package app.orderdetails;

import android.view.View;

import kotlin.Unit;

import ru.zennomex.driver.wilhelm.design.system.comments.OrderOfferCommentView;
import ru.zennomex.driver.wilhelm.design.system.component.AddressBlockView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import wk.j_2;

public final class AddressBlockDestinationClickListener implements View.OnClickListener {
    /**
     * 0 handles the destination comment, and every other value handles the secondary destination
     * icon.
     */
    public final int kind;
    public final AddressBlockView view;

    public AddressBlockDestinationClickListener(AddressBlockView view, int kind) {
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
                OrderOfferCommentView destinationComment = addressBlock.destinationCommentView;
                // A null destinationCommentView ends the click in throw null. The field is checked
                // again before its text is read.
                if (destinationComment == null) {
                    j_2.l("destinationCommentView");
                    throw null;
                } else if (destinationComment.isChevronVisible()) {
                    Function1<String, Unit> onCommentClickListener = addressBlock.getOnCommentClickListener();
                    OrderOfferCommentView destinationCommentText = addressBlock.destinationCommentView;
                    if (destinationCommentText != null) {
                        onCommentClickListener.invoke(destinationCommentText.getText());
                        return;
                    } else {
                        j_2.l("destinationCommentView");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                AddressBlockView addressBlock2 = this.view;
                int noFlags2 = AddressBlockView.NO_FLAGS;
                j_2.e(addressBlock2, "this$0");
                Function0<Unit> onDestinationSecondaryIconClickListener = addressBlock2.getOnDestinationSecondaryIconClickListener();
                // This listener can be null, and then the click is ignored without an error,
                // unlike in the comment branch.
                if (onDestinationSecondaryIconClickListener != null) {
                    onDestinationSecondaryIconClickListener.invoke();
                    return;
                }
                return;
        }
    }
}
