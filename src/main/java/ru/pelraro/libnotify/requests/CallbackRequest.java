/*
 * A request of type "callback" whose target comes entirely from one ConstantRequestData. That data
 * is built either from a fresh string or from the JSON in a cached IdValue. Every reply is treated
 * as successful.
 */
package ru.pelraro.libnotify.requests;

import android.content.Context;

import json.JsonUtils;
import app.request2.IdValue;
import notify.ConfigurableModule;
import notify.NotifyComponent;
import ru.pelraro.notify.core.requests.ConstantRequestData;
import ru.pelraro.notify.core.requests.response.ResponseBase;

public class CallbackRequest extends ConstantDataRequest<ResponseBase<CallbackRequest>> {

    public CallbackRequest(Context context, ConfigurableModule module, NotifyComponent.Settings2 settings, String cachedString) {
        // The string becomes the data field, which ConstantDataRequest returns as both the url
        // path and the method name.
        super(context, module, settings, new ConstantRequestData(cachedString, null));
    }

    public CallbackRequest(Context context, ConfigurableModule module, NotifyComponent.Settings2 settings,
            IdValue cachedCallbackRequest)
    {
        // Reads back the JSON that ConstantDataRequest.getRequestInfo writes, so a cached request
        // is rebuilt with the same data.
        super(context, module, settings, JsonUtils.fromJson(cachedCallbackRequest.value, ConstantRequestData.class));
    }

    @Override
    public ResponseBase<CallbackRequest> parseResponse(String s) {
        // The body s is ignored, so any reply the base class hands over counts as a success.
        return new ResponseBase<CallbackRequest>() {
            @Override
            public boolean isSuccessful() {
                return true;
            }
        };
    }

    @Override
    public String getTypeName() {
        return "callback";
    }
}
