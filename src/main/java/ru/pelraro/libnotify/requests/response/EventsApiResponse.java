package ru.pelraro.libnotify.requests.response;

import ru.pelraro.libnotify.requests.EventsApiRequest;

/**
 * Response to EventsApiRequest: the common status fields only.
 */
public class EventsApiResponse extends NotifyApiResponseBase<EventsApiRequest> {
}
