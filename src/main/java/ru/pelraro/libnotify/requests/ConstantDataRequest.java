/*
 * Base for requests whose endpoint is fixed by one stored ConstantRequestData. Its data string
 * serves as both the url path and the method name. The whole object is written out as JSON request
 * info, so the request can be rebuilt later, as CallbackRequest does.
 */
package ru.pelraro.libnotify.requests;

import android.content.Context;

import json.JsonUtils;
import network.RequestFailure;
import app.request2.Identifiable;
import app.request2.IdValue;
import notify.ConfigurableModule;
import notify.NotifyComponent;
import ru.pelraro.notify.core.requests.ConstantRequestData;
import ru.pelraro.notify.core.requests.response.ResponseBase;

public abstract class ConstantDataRequest<T extends ResponseBase> extends RequestFailure<T>
{
    public final ConstantRequestData requestData;

    public ConstantDataRequest(Context context, ConfigurableModule appContext, NotifyComponent.Settings2 settings,
            ConstantRequestData requestData)
    {
        super(context, appContext, settings);

        this.requestData = requestData;
    }

    @Override
    public String getBaseUrl()
    {
        // No base URL is set here; the request is addressed only by the path taken from
        // requestData.
        return null;
    }

    @Override
    public String getUrlPath()
    {
        return requestData.data;
    }

    @Override
    public String getMethodName()
    {
        return requestData.data;
    }

    @Override
    public IdValue getRequestInfo()
    {
        // JSON of requestData, the form that CallbackRequest's IdValue constructor parses.
        return new IdValue(JsonUtils.toJson(requestData));
    }

    @Override
    public Identifiable getRequestData()
    {
        return requestData;
    }
}
