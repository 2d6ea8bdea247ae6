/*
 * Handles two callback paths for a BlockingDataRepository, chosen by kind. Kind 0 receives
 * BlockingDataUpdateConditions and stores the user id and registration flag on the repository. If
 * registration is not passed, it disposes the running load and clears the selection; if the
 * conditions allow, it starts a new driver-status load. That load hands its results to a kind 1
 * instance of this class with the same repository, which pushes each BlockingData to the
 * repository relay while the feature stays enabled. The repository field blockingDisposable holds
 * the one current load, and each new load disposes it first.
 */
package app.blocking3;



import app.retry.RetryPoliciesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import yj.i_2;

import blocking.BlockingData;

import appmode.AppWorkingMode;

import qj.a_2;

import app.errorlog.ThrowableLogConsumer;


import app.rx.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class BlockingStateConsumer
implements Consumer {
    /**
     * 0 for the conditions path, any other value for the result path.
     */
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
                // The user id and the registration flag go into the repository first because the checks below
                // read the repository fields, not the conditions.
                repository.userId = conditions.getUserId();
                repository.isRegistrationPassed = conditions.isRegistrationPassed();
                // Without registration the earlier load's subscription is disposed and the
                // selection cleared before returning.
                if(!repository.isRegistrationPassed) {
                    Disposable disposable = repository.blockingDisposable;
                    if(disposable != null) {
                        disposable.dispose();
                    }
                    repository.clearSelection();
                    return;
                }
                else {
                    AppWorkingMode workingMode = conditions.getAppWorkingMode();
                    Intrinsics.checkNotNullParameter(workingMode, "<this>");
                    // Loading restarts only while online, with the feature on and a non-blank user id.
                    if(workingMode == AppWorkingMode.ONLINE && repository.isEnabled && !StringsKt.isBlank(repository.userId) && repository.isRegistrationPassed) {
                        // Disposing the previous subscription first keeps one load in
                        // blockingDisposable; otherwise an older response could still reach the
                        // relay after a newer one.
                        Disposable previousDisposable = repository.blockingDisposable;
                        if(previousDisposable != null) {
                            previousDisposable.dispose();
                        }
                        // The driver's status request answers for the signed-in user; its mapper makes the BlockingData.
                        lj.w_2 single = new i_2<>(repository.blockApi.getDriverStatus().map(response -> repository.responseMapper.invoke(response)), ThrowableLogConsumer.blockingStateHandler).v(RetryPoliciesKt.createBackoffRetry());
                        // The kind 1 consumer reuses this repository; ON_ERROR_MISSING is the
                        // RxJava placeholder for an absent error handler, and the returned
                        // Disposable replaces the stored one.
                        Disposable disposable = single.x(new BlockingStateConsumer(repository, 1), Functions.ON_ERROR_MISSING);
                        repository.blockingDisposable = disposable;
                        return;
                    }
                    // When registration is passed but the mode is not ONLINE, the feature is off
                    // or the user id is blank, nothing changes and any running load keeps going.
                    return;
                }
            }
            default: {
                BlockingDataRepository repository = this.owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                BlockingData blockingData = (BlockingData)value;
                Intrinsics.checkNotNullExpressionValue(blockingData, "blockingData");
                // A result that arrives after the feature was switched off is dropped, not
                // relayed.
                if(!repository.isEnabled) {
                    return;
                }
                // Each result that passes the check goes to the relay as it arrives.
                repository.blockingDataRelay.accept(blockingData);
            }
        }
    }

    public BlockingStateConsumer(BlockingDataRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
