/*
 * Turns an order into a stream of cancel-related values, with kind choosing the behaviour. Kind 0
 * loads cancel information only for orders that are ready for collection. Any other kind builds a
 * live waiting timer from the order's pickup time and taximeter. When either path has nothing to
 * produce, it emits a single empty Optional rather than an empty stream.
 */
package activeorder.data;

import io.reactivex.functions.Action;
import java.util.Date;

import app.LoggingErrorConsumer;
import app.common.Optional;
import app.diagnostics2.SwitchedFunction;
import app.order3.OrderCancelEntity;
import app.order3.OrderStatus2;
import app.order4.Order;
import app.order4.OrderDetails;
import app.order4.PickUpTaximeter;
import app.retry.RetryPoliciesKt;

public final class OrderCancelMapper implements oj.i_2 {
    public final int kind;
    public final ObserveCancelledOrderUseCase owner;
    public final OrderCancelEntity entity;

    public OrderCancelMapper(ObserveCancelledOrderUseCase observeCancelledOrderUseCase, OrderCancelEntity orderCancelInfo, int i) {
        this.kind = i;
        this.owner = observeCancelledOrderUseCase;
        this.entity = orderCancelInfo;
    }

    @Override
    public final Object apply(Object obj) {
        lj.o_2 timer;
        int i = this.kind;
        ObserveCancelledOrderUseCase observeCancelledOrderUseCase = this.owner;
        OrderCancelEntity orderCancelInfo = this.entity;
        switch (i) {
            case 0:
                Order order = (Order) obj;
                wk.j_2.e(observeCancelledOrderUseCase, "this$0");
                wk.j_2.e(orderCancelInfo, "$orderCancelEntity");
                wk.j_2.e(order, "order");
                // Any other status skips the lookup and emits one EMPTY Optional.
                if (order.getStatus() == OrderStatus2.READY_FOR_COLLECTION) {
                    yj.l_2 cancelInfoSource = new yj.l_2<>(orderCancelInfo);
                    // The order id travels together with the cancel entity into the mapping
                    // function.
                    SwitchedFunction switchedFunction = new SwitchedFunction(observeCancelledOrderUseCase, order.getId());
                    lj.o_2 source = new wj.f_2<>(cancelInfoSource, (io.reactivex.functions.Function) switchedFunction);
                    LoggingErrorConsumer loggingErrorConsumer = LoggingErrorConsumer.LOG_ERROR;
                    oj.f_2<Object> emptyConsumer = qj.a_2.d;
                    Action emptyAction = qj.a_2.c;
                    // Errors go to the logging consumer, and the source is paired with the backoff
                    // retry calculator.
                    return new xj.z0_2<>(source.z(emptyConsumer, loggingErrorConsumer, emptyAction, emptyAction), RetryPoliciesKt.createBackoffRetryWithCalculator());
                }
                Optional.Companion companion = Optional.Companion;
                return new xj.l0_2<>(Optional.EMPTY);
            default:
                Order waitingOrder = (Order) obj;
                wk.j_2.e(observeCancelledOrderUseCase, "this$0");
                wk.j_2.e(orderCancelInfo, "$cancelEntity");
                wk.j_2.e(waitingOrder, "order");
                OrderDetails currentOrder = waitingOrder.getDetails();
                long delaySeconds = 0;
                // ASAP orders keep a zero delay. Scheduled orders are delayed until pickup, with
                // the wait the taximeter has already accrued counted as time that has passed.
                if (!currentOrder.isAsap()) {
                    long time = currentOrder.getPickUpDate().getTime() / 1000;
                    PickUpTaximeter pickUpTaximeter = waitingOrder.getPickUpTaximeter();
                    int totalWaitTimeSeconds = pickUpTaximeter == null ? 0 : pickUpTaximeter.getTotalWaitTimeSeconds();
                    long now = new Date().getTime() / 1000;
                    // Example: pickup at 1000 s, now 900 s and 30 s already waited gives 1000 -
                    // 870 = 130 s of delay. A result of zero or less leaves the delay at 0.
                    long untilPickUp = time - (now - totalWaitTimeSeconds);
                    if (untilPickUp > 0) {
                        delaySeconds = untilPickUp;
                    }
                }
                PickUpTaximeter taximeter = waitingOrder.getPickUpTaximeter();
                if (taximeter == null) {
                    timer = null;
                } else {
                    // The timer starts from the taximeter's accumulated wait, and each tick goes
                    // through CancelFeeMapper with the delay as its offset.
                    timer = lj.o_2.of(observeCancelledOrderUseCase.intervalTimerUseCase.execute(taximeter.getTotalWaitTimeSeconds(), null, false))
                            .R(new CancelFeeMapper(delaySeconds, observeCancelledOrderUseCase, orderCancelInfo, taximeter, waitingOrder));
                }
                // With no taximeter there is nothing to count, so a single EMPTY Optional is
                // emitted.
                if (timer == null) {
                    Optional.Companion companion3 = Optional.Companion;
                    return new xj.l0_2<>(Optional.EMPTY);
                }
                return timer;
        }
    }
}
