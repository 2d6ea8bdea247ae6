/*
 * Maps each tick of a waiting timer to an optional ExtendedRiderWaitTimer that describes free and
 * paid waiting for a cancelled order's pickup. The tick count minus a fixed offset gives the time
 * waited, and a negative value means waiting has not started yet. OrderCancelMapper builds this
 * with the offset it computed and the order's taximeter.
 */
package activeorder.data;

import app.common.Optional;
import app.order.model.ExtendedRiderWaitTimer;
import app.order3.OrderCancelEntity;
import app.order3.RateType;
import app.order4.Order;
import app.order4.PaidWaitTime;
import app.order4.PickUpTaximeter;

public final class CancelFeeMapper implements oj.i_2 {
    public final long elapsedMillis;
    public final ObserveCancelledOrderUseCase owner;
    public final OrderCancelEntity entity;
    public final PickUpTaximeter taximeter;
    public final Order order;

    public CancelFeeMapper(long offset, ObserveCancelledOrderUseCase observeCancelledOrderUseCase, OrderCancelEntity orderCancelInfo, PickUpTaximeter pickUpTaximeter, Order order2) {
        this.elapsedMillis = offset;
        this.owner = observeCancelledOrderUseCase;
        this.entity = orderCancelInfo;
        this.taximeter = pickUpTaximeter;
        this.order = order2;
    }

    @Override
    public final Object apply(Object obj) {
        long offset = this.elapsedMillis;
        ObserveCancelledOrderUseCase observeCancelledOrderUseCase = this.owner;
        OrderCancelEntity orderCancelInfo = this.entity;
        PickUpTaximeter pickUpTaximeter = this.taximeter;
        Order order = this.order;
        Long count = (Long) obj;
        wk.j_2.e(observeCancelledOrderUseCase, "this$0");
        wk.j_2.e(orderCancelInfo, "$cancelEntity");
        wk.j_2.e(pickUpTaximeter, "$taximeter");
        wk.j_2.e(order, "$order");
        wk.j_2.e(count, "count");
        // The offset is how far pickup lay ahead when the timer started, so waited stays negative
        // until then; for example, count 40 with offset 100 gives -60.
        long waited = count.longValue() - offset;
        int freeSeconds = orderCancelInfo.getFreeWaitingTimeSeconds();
        Integer waitPrice = null;
        // A timer is built only when there is some free waiting time or a nonzero waiting tariff;
        // when both are zero the result is an empty Optional.
        if ((freeSeconds == 0 && orderCancelInfo.getWaitingTariff() == 0) ? false : true) {
            boolean deferred = waited < 0;
            long elapsed = deferred ? 0L : waited;
            // Free minutes left round up: 300 free seconds with 90 elapsed gives ceil(210 / 60) =
            // 4. Once the free time is used up, the negative result becomes 0.
            Float freeMinutesLeft = Float.valueOf((float) Math.ceil((freeSeconds - elapsed) / 60.0f));
            if (!(freeMinutesLeft.floatValue() >= 0.0f)) {
                freeMinutesLeft = null;
            }
            float freeMinutes = freeMinutesLeft == null ? 0.0f : freeMinutesLeft.floatValue();
            int paidStartSeconds = orderCancelInfo.getMinPaidWaitingTimeSeconds() + orderCancelInfo.getFreeWaitingTimeSeconds();
            // This uses waited rather than the clamped elapsed, so before pickup the countdown is
            // larger than paidStartSeconds. For example, 300 free plus 120 minimum paid with
            // waited -60 gives 480; below zero it is clamped to 0.
            Long untilPaid = Long.valueOf(paidStartSeconds - waited);
            if (!(untilPaid.longValue() >= 0)) {
                untilPaid = null;
            }
            long untilPaidSeconds = untilPaid == null ? 0L : untilPaid.longValue();
            // The checks run in order. A wait that has not started is deferred. An explicit FALSE
            // for paid waiting gives WITHOUT_RATE, but a null flag does not. Otherwise, waiting
            // past the free seconds is PAID and up to them it is FREE_FOR_RIDER.
            RateType rateType = deferred ? RateType.DEFERRED_ORDER_WITHOUT_RATE : wk.j_2.a(orderCancelInfo.isPaidWaitingAvailable(), Boolean.FALSE) ? RateType.WITHOUT_RATE : waited - ((long) orderCancelInfo.getFreeWaitingTimeSeconds()) > 0 ? RateType.PAID : RateType.FREE_FOR_RIDER;
            // This is false while waited is -1800 or lower, that is, while pickup still lies at
            // least 1800 ahead.
            boolean recent = waited > -1800;
            int tariff = orderCancelInfo.getWaitingTariff();
            PaidWaitTime paidWaitTime = pickUpTaximeter.paidWaitTime;
            if (paidWaitTime != null) {
                // The wait price comes from the taximeter's paid wait time and stays null without
                // one.
                waitPrice = Integer.valueOf(paidWaitTime.getWaitPrice());
            }
            return new Optional(new ExtendedRiderWaitTimer((int) elapsed, (int) freeMinutes, paidStartSeconds, (int) untilPaidSeconds, tariff, waitPrice, rateType, order.getDetails().getPickUpDate(), recent, orderCancelInfo.isWaitTimeIncreased()));
        }
        return new Optional(null);
    }
}
