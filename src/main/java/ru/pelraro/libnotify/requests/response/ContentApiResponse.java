package ru.pelraro.libnotify.requests.response;

import java.io.InputStream;

import ru.pelraro.libnotify.requests.ContentRequest;
import ru.pelraro.notify.core.requests.response.ResponseBase;

/** A downloaded content (an image of a notification): its stream, read back from the disk cache. */
public class ContentApiResponse extends ResponseBase<ContentRequest> {
    public transient InputStream content;

    public ContentApiResponse(InputStream content) {
        this.content = content;
    }

    @Override
    public boolean isSuccessful() {
        return content != null;
    }
}
