package app.blocking3;

import jn.k_2;

import io.reactivex.Single;

import app.retry.RetryPoliciesKt;

import kotlin.jvm.internal.Intrinsics;

import yj.i_2;

import blocking.BlockingData;

import network.NetworkState;

import qj.a_2;

import app.errorlog.ThrowableLogConsumer;

import dispatch2.TaggedFunction;

import app.rx.Disposable;

import io.reactivex.functions.Consumer;

/**
 * Kind 0 reacts to new update conditions for its repository. Kind 1 receives loaded BlockingData
 * and passes it on to the repository's relay.
 */
public final class BlockingStateConsumer
implements Consumer {
    public final int kind;
    public final BlockingDataRepository owner;

    @Override
    public final void accept(Object value) {
        switch(this.kind) {
            case 0: {
                BlockingDataRepository repository = this.owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                BlockingDataUpdateConditions conditions = (BlockingDataUpdateConditions)value;
                Intrinsics.checkNotNullExpressionValue(conditions, "it");
                // The car id and flag go into the repository first because the checks below read
                // the repository fields, not the conditions.
                repository.carId = conditions.carId;
                repository.isEnabled = conditions.isEnabled;
                if(!repository.isEnabled) {
                    // Disabling cancels any running load before the reset, so a late result from
                    // it cannot reach the repository afterwards.
                    Disposable disposable = repository.loadingDisposable;
                    if(disposable != null) {
                        disposable.dispose();
                    }
                    repository.reset();
                    return;
                }
                else {
                    NetworkState networkState = conditions.networkState;
                    Intrinsics.checkNotNullParameter(networkState, "<this>");
                    // Loading restarts only while online, active and with a non-blank car id.
                    if(networkState == NetworkState.ONLINE && repository.isActive && !k_2.S(repository.carId) && repository.isEnabled) {
                        String carId = repository.carId;
                        // The previous load is disposed before a new one starts, so only the
                        // latest request can deliver a result.
                        Disposable previousDisposable = repository.loadingDisposable;
                        if(previousDisposable != null) {
                            previousDisposable.dispose();
                        }
                        Single single = new i_2<>(repository.blockingApi.getCarBlocking(carId).q(new TaggedFunction(repository.blockingMapper)), ThrowableLogConsumer.INSTANCE).v(RetryPoliciesKt.createBackoffRetry());
                        // Results come back through kind 1 on the same repository. The disposable
                        // is kept so the next condition change can cancel it.
                        Disposable disposable = single.x(new BlockingStateConsumer(repository, 1), a_2.e);
                        repository.loadingDisposable = disposable;
                        return;
                    }
                    // Being offline, inactive or without a car id leaves any running load
                    // untouched. No load is started.
                    return;
                }
            }
            default: {
                BlockingDataRepository repository = this.owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                BlockingData blockingData = (BlockingData)value;
                Intrinsics.checkNotNullExpressionValue(blockingData, "blockingData");
                // A result that arrives after the repository turned inactive is dropped, not
                // relayed.
                if(!repository.isActive) {
                    return;
                }
                repository.blockingRelay.accept(blockingData);
            }
        }
    }

    public BlockingStateConsumer(BlockingDataRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
