/*
 * Builds retry logic over a stream of errors, sharing one counter across every error of a request.
 * Kinds 0 and 2 take the upstream and flatMapSingle each error into a new instance of kind 1 or
 * kind 3 that holds the same counter and view model. Kinds 1 and 3 follow the same rule: count the
 * error, then return either a delayed success or a value built from the error itself.
 */
package app.smscode;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;
import ru.zennomex.driver.core.network.exceptions.AppNeedsUpdateException;
import io.reactivex.internal.functions.ObjectHelper;

public final class SmsCodeRetryFunction implements oj.i_2 {
    // Even values wrap the error stream, odd values decide on a single retry
    public final int kind;
    /**
     * One mutable holder is passed to the wrapper and to each per-error instance, so an increment
     * made for one error is seen when the next error arrives.
     */
    public final Ref.IntRef retryCount;
    public final SmsCodeViewModel viewModel;

    public SmsCodeRetryFunction(Ref.IntRef retryCount, SmsCodeViewModel viewModel, int kind) {
        this.kind = kind;
        this.retryCount = retryCount;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.retryCount;
        Object obj3 = this.viewModel;
        SmsCodeRetryFunction smsCodeRetryFunction;
        lj.g_2 upstream;
        switch (i) {
            case 0:
                upstream = (lj.g_2) obj;
                wk.j_2.e(obj2, "$retryCount");
                wk.j_2.e(obj3, "this$0");
                wk.j_2.e(upstream, "it");
                smsCodeRetryFunction = new SmsCodeRetryFunction((Ref.IntRef) obj2, (SmsCodeViewModel) obj3, 1);
                // Integer.MAX_VALUE as maxConcurrency puts no limit on how many inner singles run
                // at once; the check passes because the value is positive.
                ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
                return upstream.flatMapSingle(smsCodeRetryFunction, false, Integer.MAX_VALUE);
            case 1:
                Ref.IntRef retryCount = (Ref.IntRef) obj2;
                SmsCodeViewModel viewModel = (SmsCodeViewModel) obj3;
                Throwable th = (Throwable) obj;
                wk.j_2.e(retryCount, "$retryCount");
                wk.j_2.e(viewModel, "this$0");
                wk.j_2.e(th, "error");
                // The counter rises before the check, so with a fresh counter the first four
                // errors each get a delay (counts 1 to 4 are below 5) and the fifth does not
                // (count 5).
                retryCount.element++;
                // An AppNeedsUpdateException never gets a delay, whatever the count.
                if (!(th instanceof AppNeedsUpdateException)) {
                    if (retryCount.element < 5) {
                        // Emits Unit after 500 ms on the view model's computation scheduler.
                        return lj.w_2.p(Unit.INSTANCE).delay(500, TimeUnit.MILLISECONDS, viewModel.baseSchedulerProvider.computation());
                    }
                }
                return new yj.l_2<>(new qj.a_2.l_2<>(th));
            case 2:
                upstream = (lj.g_2) obj;
                wk.j_2.e(obj2, "$retryCount");
                wk.j_2.e(obj3, "this$0");
                wk.j_2.e(upstream, "it");
                smsCodeRetryFunction = new SmsCodeRetryFunction((Ref.IntRef) obj2, (SmsCodeViewModel) obj3, 3);
                ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
                return upstream.flatMapSingle(smsCodeRetryFunction, false, Integer.MAX_VALUE);
            default:
                retryCount = (Ref.IntRef) obj2;
                viewModel = (SmsCodeViewModel) obj3;
                th = (Throwable) obj;
                wk.j_2.e(retryCount, "$retryCount");
                wk.j_2.e(viewModel, "this$0");
                wk.j_2.e(th, "error");
                // Kind 3 repeats kind 1's rule exactly, on the same shared counter.
                retryCount.element++;
                if (!(th instanceof AppNeedsUpdateException)) {
                    if (retryCount.element < 5) {
                        return lj.w_2.p(Unit.INSTANCE).delay(500, TimeUnit.MILLISECONDS, viewModel.baseSchedulerProvider.computation());
                    }
                }
                return new yj.l_2<>(new qj.a_2.l_2<>(th));
        }
    }
}
