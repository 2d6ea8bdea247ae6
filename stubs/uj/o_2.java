package uj;

import org.reactivestreams.Subscription;

/** RxJava 2's FlowableInternalHelper.RequestMax under its shortened name: requests without limit. */
public enum o_2 implements io.reactivex.functions.Consumer<Subscription> {
    INSTANCE;

    @Override
    public void accept(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
