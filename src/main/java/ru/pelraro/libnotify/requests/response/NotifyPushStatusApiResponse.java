package ru.pelraro.libnotify.requests.response;

import ru.pelraro.libnotify.requests.NotifyPushStatusRequest;

/**
 * Response to NotifyPushStatusRequest: the common status fields only.
 */
public class NotifyPushStatusApiResponse extends NotifyApiResponseBase<NotifyPushStatusRequest> {
}
