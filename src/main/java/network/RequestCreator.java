package network;

import androidx.annotation.NonNull;

import ru.pelraro.notify.core.requests.ActionDescriptor;

/**
 * Turns a stored descriptor back into its request, and a request into the descriptor that is stored.
 */
public interface RequestCreator {
    RequestFailure<?> createRequest(@NonNull ActionDescriptor descriptor);

    ActionDescriptor describeRequest(@NonNull RequestFailure<?> request);
}
