/*
 * Compares a previous and a current optional route for one order. It records each comparison as an
 * analytics event, then returns whether the route distance fell by less than the allowable error
 * from the A/B test.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import mk.g0_2;
import app.common.Optional;
import app.order.model.Route;
import kotlin.Pair;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import order.imgoing.ImGoingAnalytics;
import analytics4.Event2;
import analytics4.Tracker;
import counters.CallCounter;
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingAbTest;

public final class CheckDistanceCombiner implements BiFunction {
    public final String orderId;
    public final ActiveOrderInteractor owner;
    /**
     * One counter serves all checks built in a single OrderStartFlow call. Each comparison that
     * has both routes increments it and reports the new value as ordinal.
     */
    public final CallCounter numberOfChecksMade;

    @Override
    public final Object apply(Object obj, Object obj2) {
        boolean z;
        ActiveOrderInteractor this$0 = owner;
        String orderId = this.orderId;
        CallCounter numberOfChecksMade = this.numberOfChecksMade;
        Optional<Route> prev = (Optional)obj;
        Optional<Route> curr = (Optional)obj2;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(orderId, "$orderId");
        Intrinsics.checkNotNullParameter(numberOfChecksMade, "$numberOfChecksMade");
        Intrinsics.checkNotNullParameter(prev, "prev");
        Intrinsics.checkNotNullParameter(curr, "curr");
        Route prevRoute = (Route) prev.value;
        Route currRoute = (Route) curr.value;
        // If either route is absent, the result is FALSE. In that case no event is sent and the
        // counter stays unchanged.
        if (prevRoute != null && currRoute != null) {
            // Example: prev 1500 m, curr 1450 m and an allowable error of 100 m give 50 < 100, so
            // true. A longer current route gives a negative difference, which is also true.
            if (prevRoute.distanceMeters - currRoute.distanceMeters < this$0.getIAmGoingAbTest().getAllowableErrorMeters()) {
                z = true;
            } else {
                z = false;
            }
            ImGoingAnalytics imGoingAnalytics = this$0.analytics;
            // The counter is incremented before the event is built, so the first full check
            // reports one more than the counter's starting count.
            int ordinal = ++numberOfChecksMade.count;
            boolean booleanValue = ((Boolean) this$0.features.getIAmGoingFeatureTestEnabled().value).booleanValue();
            IAmGoingAbTest abTest = this$0.getIAmGoingAbTest();
            Objects.requireNonNull(imGoingAnalytics);
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            Intrinsics.checkNotNullParameter(abTest, "abTest");
            Tracker tracker = imGoingAnalytics.getTracker();
            Map<String, Object> configParamsForOrder = imGoingAnalytics.buildTestParams(booleanValue, abTest);
            Integer valueOf = Integer.valueOf(ordinal);
            Boolean valueOf2 = Boolean.valueOf(z);
            Unit unit = Unit.INSTANCE;
            // The pairs for orderId, ordinal and distanceNotChangedEnough go through g0_2.d0 and
            // are put into the test params, next to the keys from buildTestParams.
            configParamsForOrder.putAll(g0_2.d0(new Pair<>("orderId", orderId),new Pair<>("ordinal", valueOf),new Pair<>("distanceNotChangedEnough", valueOf2)));
            Event2 event = new Event2("Order - Im Going Dialog - check Made", configParamsForOrder, false);
            tracker.dispatchEvent(event);
            // The returned flag is the same value sent as distanceNotChangedEnough.
            return Boolean.valueOf(z);
        }
        return Boolean.FALSE;
    }

    public CheckDistanceCombiner(ActiveOrderInteractor obj, String str, CallCounter callCounter) {
        this.owner = obj;
        this.orderId = str;
        this.numberOfChecksMade = callCounter;
    }
}
