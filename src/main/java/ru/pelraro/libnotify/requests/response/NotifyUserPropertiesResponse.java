package ru.pelraro.libnotify.requests.response;

import ru.pelraro.libnotify.requests.UserPropertiesRequest;

/**
 * Response to UserPropertiesRequest: the common status fields only.
 */
public class NotifyUserPropertiesResponse extends NotifyApiResponseBase<UserPropertiesRequest> {
}
