/*
 * Takes stream items for a PhoneCallEmphasisViewModel and writes them into its state, with kind
 * choosing how each item is read. Kind 0 copies an Order's status into orderStatusLive. Kind 1
 * stores the client phone, or sets phoneEmphasized when the phone is missing. Any other kind maps
 * an optional order status to an OrderStage and passes it to analytics as a ScreenAnalyticsEvent.
 */
package app.payment;

import app.common.Optional;

import app.order3.OrderStage;

import app.order3.OrderStatus2;

import analytics.event.ScreenAnalyticsEvent;

import orders.model.OrderStatusData;

import oj.f_2;

import ru.zennomex.driver.api.v1.entity.offer.Order;

import t11.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class OrderUpdateConsumer implements f_2 {
    public final int kind;
    public final PhoneCallEmphasisViewModel owner;

    public OrderUpdateConsumer(PhoneCallEmphasisViewModel phoneCallEmphasisViewModel, int i) {
        this.kind = i;
        this.owner = phoneCallEmphasisViewModel;
    }

    @Override // oj.Consumer
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                PhoneCallEmphasisViewModel this$0 = this.owner;
                Order order = (Order) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.orderStatusLive.setValue(order.getStatus());
                return;
            case 1:
                PhoneCallEmphasisViewModel this$02 = this.owner;
                String clientPhone = (String) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Both null and an empty string count as no phone. In that case clientPhoneLive is
                // left unchanged and phoneEmphasized becomes true instead.
                if (clientPhone == null || clientPhone.length() == 0) {
                    a_2.a.e(new NullPointerException("Client phone number is null or empty"));
                    this$02.phoneEmphasized.setValue(Boolean.TRUE);
                    return;
                } else {
                    this$02.clientPhoneLive.setValue(clientPhone);
                    return;
                }
            default:
                PhoneCallEmphasisViewModel this$03 = this.owner;
                Optional optional = (Optional) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The optional's value may be null, and so may its orderStatus, and either case
                // skips the mapper.
                OrderStatusData orderStatusData = (OrderStatusData) optional.value;
                OrderStage mapped = null;
                if (orderStatusData != null) {
                    OrderStatus2 orderStatus = orderStatusData.orderStatus;
                    if (orderStatus != null) {
                        mapped = this$03.orderStatusAnalyticsMapper.map(orderStatus);
                    }
                }
                // A missing status or a null mapper result falls back to UNDEFINED, so every item
                // still produces a tracked event.
                OrderStage stage = mapped == null ? OrderStage.UNDEFINED : mapped;
                this$03.analytics.trackEvent(new ScreenAnalyticsEvent(stage));
                return;
        }
    }
}
