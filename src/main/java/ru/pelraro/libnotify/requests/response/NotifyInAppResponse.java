package ru.pelraro.libnotify.requests.response;

import androidx.annotation.Nullable;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.requests.NotifyInAppRequest;

/**
 * Response to NotifyInAppRequest: the in-app messages to add, update or remove.
 */
public class NotifyInAppResponse extends NotifyApiResponseBase<NotifyInAppRequest> {
    @Nullable
    public NotifyGcmMessage[] inapp_messages;
}
