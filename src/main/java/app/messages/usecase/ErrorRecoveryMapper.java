/*
 * Supplies three RxJava mapping steps for ObserveMessagesUseCase, chosen by the caseIndex passed
 * to the constructor. Two of them start a fresh message load with no coordinates and pair it with
 * a new backoff retry function in z0_2. The third switches to the repository's live message
 * stream.
 */
package app.messages.usecase;

import java.util.Objects;

import app.retry.RetryPoliciesKt;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import xj.z0_2;

public final class ErrorRecoveryMapper implements Function {
    public final int caseIndex;

    public final ObserveMessagesUseCase owner;

    @Override
    public final Object apply(Object click) {
        // Any caseIndex other than 0 or 1 runs the default branch.
        switch (this.caseIndex) {
            case 0: 
                {
                    ObserveMessagesUseCase useCase = this.owner;
                    Throwable error = (Throwable) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(error, "error");
                    String.valueOf(useCase);
                    // The error is only null-checked, so whatever the failure was, recovery is the
                    // same reload with null coordinates.
                    final Observable okMessages = useCase.messagesRepository.loadMessages(null);
                    final Function errorMessage = RetryPoliciesKt.createBackoffRetryWithCalculator();
                    // requireNonNull throws before z0_2 is built if the repository returns null.
                    Objects.requireNonNull(okMessages);
                    return new z0_2<>(okMessages, errorMessage);
                }
            case 1: 
                {
                    ObserveMessagesUseCase useCase = this.owner;
                    // The Boolean is ignored beyond its null check, so true and false both trigger
                    // the same reload.
                    Boolean it = (Boolean) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(it, "it");
                    final Observable okMessages = useCase.messagesRepository.loadMessages(null);
                    final Function errorMessage = RetryPoliciesKt.createBackoffRetryWithCalculator();
                    Objects.requireNonNull(okMessages);
                    return new z0_2<>(okMessages, errorMessage);
                }
            default: 
                {
                    ObserveMessagesUseCase useCase = this.owner;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    // The incoming value is not read at all; the result is simply the repository's
                    // observeMessages stream.
                    return useCase.messagesRepository.observeMessages();
                }
        }
    }

    public ErrorRecoveryMapper(final ObserveMessagesUseCase owner, final int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}
