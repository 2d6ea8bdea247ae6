package app.driver;

import io.reactivex.Observable;
import app.reactive2.RetrySubscriber;
import app.retry.RetryPoliciesKt;
import app.rx.Disposable;

public final class ObservableUtils {

    // Subscribes to the observable, retrying with the default retry policy.
    public static nj.b_2 subscribeOnDefault(Observable observable) {
        // No scheduler is applied here. The work runs wherever the observable already schedules
        // it, and the returned Disposable stops it.
        return new RetrySubscriber<>(observable, RetryPoliciesKt.defaultRetryWithCalculator()).subscribe();
    }
}
