package ru.pelraro.libnotify.requests.response;

import androidx.annotation.Nullable;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.requests.NotifyBannerRequest;

/**
 * Response to NotifyBannerRequest: the banner messages to add, update or remove.
 */
public class NotifyBannerResponse extends NotifyApiResponseBase<NotifyBannerRequest> {
    @Nullable
    public NotifyGcmMessage[] banner_messages;
}
