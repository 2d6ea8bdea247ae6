/*
 * Starts the I-am-going checks for the active order as a chain of stream steps that share one
 * ActiveOrderInteractor. A Unit trigger sends a start event and, when the feature test flag is on,
 * moves on to the active order stream. Each active order is screened, and a qualifying order's id
 * leads through the order lookup to a per-order step. That step passes on to OrderStartFlow case 1
 * for the timed distance checks. Each step builds the next one as a new instance of this class
 * with the next case number.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import order.imgoing.ImGoingAnalytics;
import analytics4.Event2;
import analytics4.Tracker;
import app.order.model.ActiveOrderData;
import app.order4.Order;
import app.order3.OrderStatus2;
import app.mappers.PredicateFilter;
import app.dispatch.DispatchFunction;
import app.analytics.MapperFunction;
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingAbTest;

/**
 * Three chained steps sharing one owner. Case 0 starts on a Unit trigger, case 1 decides from
 * active order data whether to watch an order, and any other value runs the checks for one Order.
 */
public final class ImGoingStartFlow implements Function {
    public final int caseIndex;
    /**
     * Supplies the features, analytics, A/B test, prefs and use cases that every case reads.
     */
    public final ActiveOrderInteractor owner;

    @Override
    public final Object apply(Object obj) {
        switch (caseIndex){
            case 0: {
                ActiveOrderInteractor this$0 = owner;
                Unit it = (Unit)obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The flag is read once per trigger. The same value selects the stream below and
                // also goes into the event params.
                boolean isTestEnabled = ((Boolean) this$0.features.getIAmGoingFeatureTestEnabled().value).booleanValue();
                ImGoingAnalytics imGoingAnalytics = this$0.analytics;
                IAmGoingAbTest iAmGoingAbTest = this$0.getIAmGoingAbTest();
                Objects.requireNonNull(imGoingAnalytics);
                Intrinsics.checkNotNullParameter(iAmGoingAbTest, "abTest");
                Tracker tracker = imGoingAnalytics.getTracker();
                Map<String , Object> configParamsForOrder = imGoingAnalytics.buildTestParams(isTestEnabled, iAmGoingAbTest);
                Event2 event = new Event2("Order - Im Going Dialog - start", configParamsForOrder, false);
                tracker.dispatchEvent(event);
                // The start event above is sent whether or not the flag is on. When the flag is
                // off, xj.p0_2.a is used in place of the active order stream.
                lj.o_2 a2 = isTestEnabled ? lj.o_2.of(this$0.getActiveOrderDataObservableUseCase.getActiveOrderObservable()) : xj.p0_2.a;

                return a2.n0(new ImGoingStartFlow(this$0, 1));
            }


            case 1: {
                ActiveOrderInteractor this$0 = owner;
                ActiveOrderData activeOrderData = (ActiveOrderData)obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(activeOrderData, "activeOrderData");
                Order order2 = activeOrderData.getOrder();
                boolean isOnOrder;

                // An order qualifies only if it is present and the driver is on it. It also has to
                // be not B2C delivery, ASAP and ASSIGNED, and its id has to differ from the one
                // stored under the prefs key.
                isOnOrder = order2 != null
                        && activeOrderData.isOnOrder()
                        && !order2.getDetails().isB2cDelivery()
                        && order2.getDetails().isAsap()
                        && order2.getStatus() == OrderStatus2.ASSIGNED
                        && !Intrinsics.areEqual(order2.getId(), this$0.prefs.getString("i_am_going_event_order_id_key", ""));

                lj.o_2 orderSingleObservable;
                if (isOnOrder) {
                    // The order is read a second time. A null on this read throws
                    // IllegalArgumentException instead of being skipped.
                    Order nonNullOrder = activeOrderData.getOrder();
                    if (nonNullOrder != null) {
                        String id = nonNullOrder.getId();
                        orderSingleObservable = lj.o_2.of(Observable.just(id));
                    } else {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                } else {
                    // Active order data that fails the screen gets xj.p0_2.a in place of a stream
                    // with one id.
                    orderSingleObservable = xj.p0_2.a;
                }
                // Runs order id to OrderStartFlow case 0, then ActiveOrderDataMapper case 0
                // (ActiveOrder to Order), then MapperFunction case 1, and finally case 2 of this
                // class for each result.
                return orderSingleObservable
                        .u()
                        .F(new OrderStartFlow(this$0, 0), false, Integer.MAX_VALUE)
                        .R(new ActiveOrderDataMapper(OrderPropertyAccessor.INSTANCE, 0))
                        .w(new MapperFunction(StatusPropertyAccessor.INSTANCE, 1))
                        .n0(new ImGoingStartFlow(this$0, 2));
            }

            default: {
                ActiveOrderInteractor this$0 = owner;
                Order it2 = (Order)obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it2, "order");
                // PredicateFilter and DispatchFunction both receive this same order. Whatever
                // DispatchFunction yields reaches OrderStartFlow case 1, which casts it to String,
                // so it has to be the order id as a String.
                xj.l0_2 maybeSingleObservable = new xj.l0_2<>(it2);
                PredicateFilter predicate = new PredicateFilter(it2);
                Observable res = new xj.v_2<>(maybeSingleObservable, predicate)
                        .R(new DispatchFunction(it2))
                        .F(new OrderStartFlow(this$0, 1), false, Integer.MAX_VALUE);

                return res;
            }
        }
    }

    public ImGoingStartFlow(ActiveOrderInteractor incomingData, int caseId){
        this.caseIndex = caseId;
        this.owner = incomingData;
    }
}
