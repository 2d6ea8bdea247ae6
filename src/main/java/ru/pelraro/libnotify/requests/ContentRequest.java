package ru.pelraro.libnotify.requests;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.request2.IdValue;
import dagger.Lazy;
import json.JsonUtils;
import notify.ConfigurableModule;
import notify.NotifyComponent;
import notify2.DiskCache;
import ru.pelraro.libnotify.requests.response.ContentApiResponse;
import ru.pelraro.notify.core.requests.ConstantRequestData;
import ru.pelraro.notify.core.utils.ClientException;

/**
 * Downloads a notification's content (an image) from its URL, the request data's data, into the
 * disk cache under that URL; the response reads it back from the cache, so a later load finds it
 * there. The tag tells who asked for it.
 */
public class ContentRequest extends ConstantDataRequest<ContentApiResponse> {
    public final Lazy<DiskCache> contentProvider;

    public ContentRequest(Context context, ConfigurableModule module, NotifyComponent.Settings2 settings,
                          Lazy<DiskCache> contentProvider, String url, String tag) {
        super(context, module, settings, new ConstantRequestData(url, tag));
        this.contentProvider = contentProvider;
    }

    /** Rebuilds the request from the JSON that ConstantDataRequest.getRequestInfo stored. */
    public ContentRequest(Context context, ConfigurableModule module, NotifyComponent.Settings2 settings,
                          Lazy<DiskCache> contentProvider, IdValue info) {
        super(context, module, settings, JsonUtils.fromJson(info.value, ConstantRequestData.class));
        this.contentProvider = contentProvider;
    }

    @Override
    public String getTypeName() {
        return "content";
    }

    @Override
    protected ContentApiResponse readResponse(InputStream in) throws IOException, ClientException {
        DiskCache.Editor editor = contentProvider.get().edit(requestData.data);
        if (editor == null) {
            in.close();
            throw new ClientException("content can't be cached: " + requestData.data, 0);
        }
        try {
            OutputStream out = editor.getOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            editor.abort();
            throw e;
        } finally {
            in.close();
        }
        return answer(editor.commit());
    }

    /** A text answer is the content itself. */
    @Override
    public ContentApiResponse parseResponse(String response) {
        return answer(new ByteArrayInputStream(response.getBytes(StandardCharsets.UTF_8)));
    }

    private ContentApiResponse answer(InputStream content) {
        ContentApiResponse response = new ContentApiResponse(content);
        response.response = this;
        return response;
    }
}
