/*
 * Forwards a click to a callback on an OrderDetailsBottomSheetView, chosen by kind at
 * construction: 0 invokes the paid-waiting listener, and any other value reports the order
 * comment. The comment path does nothing unless orderCommentView.hasComment() is true. It then
 * passes the comment view's text, tagged CommentSource.COMMON, to the sheet's comment listener.
 * Both listeners are fetched from the sheet at click time, so one set after construction is still
 * the one used.
 */
package app.orderdetails;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.zennomex.driver.wilhelm.design.system.comments.OrderOfferCommentView;
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView;

public final class OrderDetailsClickListener2 implements View.OnClickListener {
    // 0: paid waiting button, otherwise the order comment
    public final int kind;
    public final OrderDetailsBottomSheetView sheet;

    public OrderDetailsClickListener2(OrderDetailsBottomSheetView orderDetailsBottomSheetView, int i) {
        this.kind = i;
        this.sheet = orderDetailsBottomSheetView;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                sheet.getOnPaidWaitingClickListener().invoke();
                return;
            default:
                OrderOfferCommentView orderCommentView = sheet.orderCommentView;
                if (orderCommentView.hasComment()) {
                    Function2<String, OrderDetailsBottomSheetView.CommentSource, Unit> onCommentClickListener = sheet.getOnCommentClickListener();
                    onCommentClickListener.invoke(sheet.orderCommentView.getText(), OrderDetailsBottomSheetView.CommentSource.COMMON);
                }
                return;
        }
    }
}
