package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import order.imgoing.ImGoingAnalytics;
import analytics4.Event2;
import analytics4.Tracker;
import app.common.Optional;
import app.order.model.Route;
import app.map.visibility.ValueMapper;
import app.driver.gateway.SuggestFilter;
import app.search.StatusPredicates;
import io.reactivex.schedulers.Schedulers;
import counters.CallCounter;
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingAbTest;
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingLogicType;

import xj.l1_2;

/**
 * Case 0 maps an order id to that order's active order stream. Any other value starts the distance
 * checks for an order id.
 */
public final class OrderStartFlow implements Function {
    public final int caseIndex;
    public final ActiveOrderInteractor owner;

    @Override
    public final Object apply(Object obj) {
        switch (caseIndex) {
            case 0: {
                ActiveOrderInteractor this$0 = owner;
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                return this$0.getActiveOrderObservableUseCase.execute(it);
            }

            default: {
                ActiveOrderInteractor this$0 = owner;
                String orderId = (String)obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(orderId, "orderId");
                // Runs on every apply and overwrites the owner's chatMessageText with the order
                // id.
                this$0.chatMessageText = orderId;
                ImGoingAnalytics imGoingAnalytics = this$0.analytics;
                boolean booleanValue = ((Boolean) this$0.features.getIAmGoingFeatureTestEnabled().value).booleanValue();
                IAmGoingAbTest abTest = this$0.getIAmGoingAbTest();
                Objects.requireNonNull(imGoingAnalytics);
                Intrinsics.checkNotNullParameter(abTest, "abTest");
                Tracker tracker = imGoingAnalytics.getTracker();
                Map<String, Object> configParamsForOrder = imGoingAnalytics.buildTestParams(booleanValue, abTest);
                configParamsForOrder.put("orderId", orderId);
                Unit unit = Unit.INSTANCE;
                Event2 event = new Event2("Order - Im Going Dialog - start events observable", configParamsForOrder, false);
                tracker.dispatchEvent(event);
                // A fresh counter per call, so check ordinals restart for each order id.
                CallCounter numberOfChecksMade = new CallCounter(0, 1);
                Observable<Optional<Route>> counterClicks = this$0.getActiveOrderRouteObservableUseCase.execute(orderId);
                // One second less than the configured sleep is passed on; a configured 10 gives 9
                // seconds.
                long checkTimeSleepSeconds = this$0.getIAmGoingAbTest().getCheckTimeSleepSeconds() - 1;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                Objects.requireNonNull(counterClicks);
                Observable timedObservable = counterClicks.r0(checkTimeSleepSeconds, timeUnit, Schedulers.b);
                // Both inputs come from timedObservable. The first goes to the combiner as prev
                // and the h0(1L) one as curr, which fixes the sign of the distance difference.
                Observable w0 = Observable.zip(timedObservable, timedObservable.h0(1L), new CheckDistanceCombiner(this$0, orderId, numberOfChecksMade));
                // Only LIMIT_CHECKS applies getChecksLimit(); any other logic type passes w0
                // through unchanged.
                Observable q0 = this$0.getIAmGoingAbTest().getLogicType() == IAmGoingLogicType.LIMIT_CHECKS 
                        ? w0.q0(this$0.getIAmGoingAbTest().getChecksLimit()) 
                        : w0;
                StatusPredicates predicate = StatusPredicates.UNBOXED_TRUE;
                l1_2 filtered = new l1_2<>(q0, predicate);
                SuggestFilter suggestFilter = SuggestFilter.BOOLEAN_PASS_FOUR;
                ValueMapper mapper = ValueMapper.MAPPER_15;
                return new xj.v_2<>(filtered, suggestFilter).R(mapper);
            }
        }
    }
    public OrderStartFlow(ActiveOrderInteractor activeOrderInteractor,int caseId) {
        this.caseIndex = caseId;
        this.owner = activeOrderInteractor;
    }
}
