/*
 * Packs two unrelated RxJava callbacks into one Consumer, and the constructor used decides which
 * one it is. Kind 0 handles a delivery-item error: it logs the throwable, then either hands it to
 * the view model's item-level handler or publishes an order-changed event and routes it to the
 * general handler. Kind 1 reacts to a block type: it drains a queue of collapse requests,
 * recomputes and applies the sheet peek height, collapses and scrolls to top if any request asked
 * for it, and reapplies the fragment's last slide offset. The four Object fields hold the
 * constructor arguments in order and are cast back per kind.
 */
package activeorder.presentation;

import androidx.core.widget.NestedScrollView;
import io.reactivex.functions.Consumer;
import logging.Logger2;
import app.model2.BlockType;
import app.order.active.ActiveOrderFragment;
import activeorder.domain.NotifyOrderChangesUseCase;
import app.order.model.OrderChangedEvent;
import app.waypoint.DeliveryItem;
import app.waypoint.DeliveryItemStatus;
import java.util.LinkedList;
import java.util.Objects;
import java.util.UUID;
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView;
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior;

public final class DeliveryBottomSheetConsumer implements Consumer {
    /**
     * Set only by the constructors: 1 for the bottom-sheet form, 0 for the delivery-error form;
     * accept treats any value other than 0 as the bottom-sheet form.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeliveryBottomSheetConsumer(ActiveOrderFragment activeOrderFragment, LinkedList linkedList, OrderDetailsBottomSheetView orderDetailsBottomSheetView, WilhelmBottomSheetBehavior wilhelmBottomSheetBehavior) {
        this.kind = 1;
        this.first = activeOrderFragment;
        this.second = linkedList;
        this.third = orderDetailsBottomSheetView;
        this.fourth = wilhelmBottomSheetBehavior;
    }

    public DeliveryBottomSheetConsumer(DeliveryItemStatus deliveryItemStatus, OrderViewModel orderViewModel, String str, DeliveryItem deliveryItem2) {
        this.kind = 0;
        this.first = deliveryItemStatus;
        this.second = orderViewModel;
        this.third = str;
        this.fourth = deliveryItem2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                DeliveryItemStatus deliveryItemStatus = (DeliveryItemStatus) this.first;
                OrderViewModel viewModel = (OrderViewModel) this.second;
                String orderId = (String) this.third;
                DeliveryItem deliveryItem = (DeliveryItem) this.fourth;
                Throwable error = (Throwable) obj;
                // Wrapping in a new Exception means the logged trace starts here, with the
                // original error kept as its cause.
                Logger2.log.error(new Exception(error));
                // When the check on the item status is true, the error is handled per item using
                // the item's id; otherwise the whole order is treated as changed.
                if (kotlinx.coroutines.a_2.m(deliveryItemStatus)) {
                    viewModel.handleDeliveryItemError(error, orderId, deliveryItem.id);
                } else {
                    NotifyOrderChangesUseCase notifyOrderChanges = viewModel.notifyOrderChanges;
                    // A fresh random UUID is made for each error, so repeated failures on the same
                    // order still produce events with distinct ids.
                    String eventId = UUID.randomUUID().toString();
                    notifyOrderChanges.execute(new OrderChangedEvent(orderId, eventId));
                    viewModel.handleError(error);
                }
                return;
            }
            default: {
                ActiveOrderFragment fragment = (ActiveOrderFragment) this.first;
                LinkedList shouldCollapseQueue = (LinkedList) this.second;
                OrderDetailsBottomSheetView bottomSheetView = (OrderDetailsBottomSheetView) this.third;
                WilhelmBottomSheetBehavior behavior = (WilhelmBottomSheetBehavior) this.fourth;
                BlockType type = (BlockType) obj;
                // With no fragment view nothing happens, and queued collapse requests stay in the
                // queue for a later call.
                if (fragment.getView() != null) {
                    // drain the queue; collapse if any queued request asked for it
                    boolean shouldCollapse = false;
                    // poll removes each entry, and |= keeps shouldCollapse true once any entry
                    // equals TRUE. For example, a queue of [false, true, false] gives true and
                    // leaves the queue empty. A null element stops the loop early, because peek
                    // returns it as null.
                    while (shouldCollapseQueue.peek() != null) {
                        shouldCollapse |= Objects.equals(shouldCollapseQueue.poll(), Boolean.TRUE);
                    }
                    int peekHeight = fragment.calculatePeekHeight(type, bottomSheetView);
                    // The block type is concatenated in directly, while the height stays a %d
                    // placeholder that is filled from args.
                    String message = "bottomSheetPeekHeightType: " + type + ", peekHeight: %d";
                    Object[] args = {peekHeight};
                    Logger2.log.debug(message, args);
                    // The new peek height is applied first, and the optional collapse follows it.
                    behavior.setPeekHeight(peekHeight, true);
                    if (shouldCollapse) {
                        behavior.setState(WilhelmBottomSheetBehavior.State.COLLAPSED);
                        NestedScrollView scrollView = bottomSheetView.scrollView;
                        // 33 == View.FOCUS_UP
                        scrollView.fullScroll(33);
                        fragment.onCollapsed();
                    }
                    // A null slideOffset skips reapplying; otherwise its float value is passed
                    // along with the sheet view and behavior.
                    Number slideOffset = fragment.slideOffset;
                    if (slideOffset != null) {
                        fragment.applySlideOffset(bottomSheetView, behavior, slideOffset.floatValue());
                    }
                }
                return;
            }
        }
    }
}
