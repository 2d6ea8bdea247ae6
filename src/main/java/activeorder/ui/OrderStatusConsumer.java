/*
 * Consumes active order data and taximeter bill info for the active order view model, by kind.
 * Kind 0 decides whether the single active order can be opened, then loads it, shows a status
 * message, or signals close or dismiss. Every other kind passes TaximeterBillInfo to
 * taximeterLiveData.
 */
package activeorder.ui;

import app.order4.Order;
import app.order.model.ActiveOrderData;
import app.order3.OrderStatus2;
import bill.model.TaximeterBillInfo;
import kotlin.text.StringsKt;
import ru.zennomex.driver.R;

public final class OrderStatusConsumer implements oj.f_2 {
    public final int kind;
    public final ActiveOrderViewModel owner;

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0: {
                ActiveOrderViewModel activeOrderViewModel = this.owner;
                ActiveOrderData activeOrderData = (ActiveOrderData) obj;
                wk.j_2.e(activeOrderViewModel, "this$0");
                wk.j_2.d(activeOrderData, "it");
                int ordersCount = activeOrderData.getCount();
                Order order = activeOrderData.getOrder();
                boolean canOpen = order != null && order.options.canBeOpened;
                // Opening needs exactly one order that can be opened. Otherwise a count of one or
                // more closes and a count of zero or fewer dismisses. For example, a count of 1
                // with a null order or with canBeOpened false goes to closeSignal, and a count of
                // 0 goes to dismissSignal.
                if (ordersCount != 1 || !canOpen) {
                    if (ordersCount >= 1) {
                        activeOrderViewModel.closeSignal.k(null);
                        return;
                    } else {
                        activeOrderViewModel.dismissSignal.k(null);
                        return;
                    }
                } else {
                    wk.j_2.c(order);
                    String str = order.getId();
                    OrderStatus2 status = order.getStatus();
                    String message = "orderId: [" + str + "], orderStatus : " + status.name();
                    Object[] objArr = new Object[0];
                    t11.a_2.a_3 logger = t11.a_2.a;
                    logger.i(message, objArr);
                    // isBlank is true for an empty or whitespace-only id. Such an id is logged as
                    // an error and the opening error message is shown instead of loading.
                    if (StringsKt.isBlank(str)) {
                        logger.e(new NullPointerException("orderId is blank"));
                        activeOrderViewModel.messageRes.k(R.string.activeоrder_error_opening_order);
                        return;
                    }
                    switch (status) {
                        case CANCELED:
                            activeOrderViewModel.messageRes.k(R.string.order_canceled);
                            break;
                        case COMPLETED:
                            activeOrderViewModel.messageRes.k(R.string.order_completed);
                            break;
                        default:
                            // Any status other than CANCELED and COMPLETED loads the order with
                            // null and two false flags.
                            activeOrderViewModel.loadOrder(str, null, false, false);
                            break;
                    }
                    return;
                }
            }
            default: {
                ActiveOrderViewModel activeOrderViewModel = this.owner;
                TaximeterBillInfo taximeterBillInfo = (TaximeterBillInfo) obj;
                wk.j_2.e(activeOrderViewModel, "this$0");
                activeOrderViewModel.taximeterLiveData.k(taximeterBillInfo);
                return;
            }
        }
    }

    public OrderStatusConsumer(ActiveOrderViewModel activeOrderViewModel, int kind) {
        this.kind = kind;
        this.owner = activeOrderViewModel;
    }
}
