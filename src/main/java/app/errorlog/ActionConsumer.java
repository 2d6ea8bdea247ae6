/*
 * Drives one security-log cycle for an OrderStatusSecurityLogger, with kind choosing among three
 * handlers. Kind 0 receives on-order booleans. When the value changes and logging is enabled, it
 * subscribes a timed chain on a new-thread scheduler. Kind 1 is that chain's subscribe hook and
 * starts the security API. Kind 2 handles each Long from the chain and sends the collected
 * diagnostics as a support event. The owner's tracking flag and status disposable are the state
 * that kind 0 reads and replaces.
 */
package app.errorlog;

import gf.s0_2;

import driver.logging.EventLogger;

import app.features4.FeatureFlags;

import java.util.SortedMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import lj.o_2;

import ru.zennomex.driver.domain.ErrorReport;

public final class ActionConsumer implements oj.f_2 {
    public final OrderStatusSecurityLogger owner;
    /**
     * Selects the branch in d(): 0, 1, or any other value for the default branch; branch 0 builds
     * its chain from instances with 1 and 2.
     */
    public final int kind;

    public ActionConsumer(OrderStatusSecurityLogger owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                OrderStatusSecurityLogger this_with = this.owner;
                Boolean onOrder = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_with, "this$0");
                boolean wasTracking = this_with.isTracking();
                Intrinsics.checkNotNullExpressionValue(onOrder, "isOnOrder");
                boolean booleanValue = onOrder.booleanValue();
                // Only a change of state acts: a repeated true or a repeated false leaves the
                // tracking flag and any running chain as they are.
                if (wasTracking != booleanValue) {
                    this_with.setTracking(booleanValue);
                    FeatureFlags featureFlags = this_with.getFeatures();
                    // Logs are sent on a timer unless the security logs toggle is on and the flush-over-slogs flag is off
                    boolean enabled = !(Boolean) featureFlags.getSlogsEnabled().value
                            || (Boolean) featureFlags.getSlogsOverFlushLogsEnabled().value;
                    nj.b_2 disposable;
                    if (enabled && booleanValue) {
                        // The subscribe hook (kind 1) starts the security API, TaskRunnable kind 0
                        // passed to y(...) stops it, each Long goes to kind 2, and errors go to
                        // FeatureLogConsumer.antiFraudLogHandler.
                        disposable = o_2.O(3L, TimeUnit.SECONDS).m0(this_with.getSchedulerProvider().newThread()).A(new ActionConsumer(this_with, 1)).y(new TaskRunnable(this_with)).k0(new ActionConsumer(this_with, 2), FeatureLogConsumer.antiFraudLogHandler, qj.a_2.c, qj.a_2.d);
                    } else {
                        // Leaving the order, or logging being disabled, disposes any running chain
                        // and stores null, so a later true starts a fresh one.
                        nj.b_2 statusDisposable = this_with.getStatusDisposable();
                        if (statusDisposable != null) {
                            statusDisposable.b();
                        }
                        disposable = null;
                    }
                    this_with.setStatusDisposable(disposable);
                }
                return;
            case 1:
                OrderStatusSecurityLogger this$0 = this.owner;
                nj.b_2 subscription = (nj.b_2) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getSecurityApi().start();
                return;
            default:
                OrderStatusSecurityLogger this$02 = this.owner;
                Long time = (Long) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getSecurityApi().stop();
                lk.e_2[] pairs = new lk.e_2[1];
                // Diagnostics are read after stop() and sent under the single key
                // SecurityLogsData, tagged with the repository's current session.
                String logs = this$02.getSecurityApi().collectDiagnostics(true);
                pairs[0] = new lk.e_2<>("SecurityLogsData", logs);
                SortedMap data = s0_2.Q(pairs);
                EventLogger supportLogRepository = this$02.getSupportLogRepository();
                supportLogRepository.sendEvent("Security logs", data, ErrorReport.ErrorSource.APP, supportLogRepository.currentSession());
                return;
        }
    }
}
