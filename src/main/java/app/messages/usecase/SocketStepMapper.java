/*
 * Provides four mapping steps for the message stream of ObserveMessagesUseCase, chosen by
 * caseIndex. They are a load for a device location, a load keyed by a socket checksum, a reload
 * without coordinates after a validity flag, and a checksum check delegated to
 * checkSumMessagesUseCase. The three load branches pair the repository stream with a new backoff
 * retry function in z0_2.
 */
package app.messages.usecase;

import android.location.Location;

import java.util.Objects;

import geo.CoordinatesRequest;
import app.retry.RetryPoliciesKt;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import xj.z0_2;

public final class SocketStepMapper implements Function {
    public final int caseIndex;

    public final ObserveMessagesUseCase owner;

    @Override
    public final Object apply(Object click) {
        // caseIndex values other than 0, 1 and 2 reach the default branch.
        switch (this.caseIndex) {
            case 0: 
                {
                    ObserveMessagesUseCase useCase = this.owner;
                    Location location = (Location) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(location, "location");
                    location.toString();
                    // Only latitude and longitude are copied from the Location into the
                    // CoordinatesRequest; other Location fields such as accuracy are not passed
                    // on.
                    Observable messages = useCase.messagesRepository.loadMessages(new CoordinatesRequest(location.getLatitude(), location.getLongitude()));
                    Function retryHandler = RetryPoliciesKt.createBackoffRetryWithCalculator();
                    Objects.requireNonNull(messages);
                    return new z0_2<>(messages, retryHandler);
                }
            case 1: 
                {
                    ObserveMessagesUseCase useCase = this.owner;
                    String checkSum = (String) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(checkSum, "checkSum");
                    // The success event is tracked before the load is requested, so it is recorded
                    // even if loadMessagesByCheckSum then fails.
                    useCase.analytics.trackEvent("MESSAGE_SOCKET_SUCCESS_EVENT");
                    Observable messages = useCase.messagesRepository.loadMessagesByCheckSum(checkSum);
                    Function retryHandler = RetryPoliciesKt.createBackoffRetryWithCalculator();
                    Objects.requireNonNull(messages);
                    return new z0_2<>(messages, retryHandler);
                }
            case 2: 
                {
                    ObserveMessagesUseCase useCase = this.owner;
                    final Boolean it = (Boolean) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(it, "valid");
                    Intrinsics.stringPlus("checksum is valid = ", it);
                    // The flag's value is not tested, so true and false both lead to the same
                    // reload without coordinates.
                    final Observable okMessages = useCase.messagesRepository.loadMessages(null);
                    final Function errorMessage = RetryPoliciesKt.createBackoffRetryWithCalculator();
                    Objects.requireNonNull(okMessages);
                    return new z0_2<>(okMessages, errorMessage);
                }
            default: 
                {
                    ObserveMessagesUseCase useCase = this.owner;
                    String checkSum = (String) click;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(checkSum, "checkSum");
                    // Returns whatever checkSumMessagesUseCase produces for the checksum, with no
                    // z0_2 retry wrapping, unlike the three load branches.
                    return useCase.checkSumMessagesUseCase.execute(checkSum);
                }
        }
    }

    public SocketStepMapper(final ObserveMessagesUseCase owner, final int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}
