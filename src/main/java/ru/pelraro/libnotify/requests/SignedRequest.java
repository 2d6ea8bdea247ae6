/*
 * Builds the query URL for requests whose parameters must carry a signature. buildSignedUrl takes
 * the parameters from buildParams, which here adds only user_id, and signs them together with the
 * request path and the instance secret from NotifySignatureRequestData. It then adds
 * application_id and appends the signature as the last query parameter. Because application_id is
 * added after signing, it is not part of the signed text.
 */
package ru.pelraro.libnotify.requests;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import app.device2.DeviceInfoProvider;
import notify.ConfigurableModule;
import notify.NotifyComponent;
import app.request2.RequestParams;
import ru.pelraro.libnotify.requests.response.NotifyApiResponseBase;
import ru.pelraro.notify.core.utils.d_2;

public abstract class SignedRequest<T extends NotifyApiResponseBase<?>> extends ApiRequest<T> {
    public SignedRequest(@NonNull DeviceInfoProvider deviceInfo, @NonNull ConfigurableModule configuration, @NonNull NotifyComponent.Settings2 settings,
                         @NonNull NotifySignatureRequestData requestData
    ) {
        super(deviceInfo, configuration, settings, requestData);
    }

    @NonNull
    @Override
    public String buildSignedUrl() throws UnsupportedEncodingException {
        RequestParams params = buildParams();
        String url = String.format("/%s", getUrl());
        final String instanceSecret = ((NotifySignatureRequestData) requestData).instanceSecret;
        // A TreeSet orders the key-plus-encoded-value strings so the signed text does not depend
        // on map iteration order; two identical strings collapse into one. Example: user_id with
        // value "a b" becomes "user_ida+b".
        final TreeSet<String> params1 = new TreeSet<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            params1.add(param.getKey() + URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8.name()));
        }
        final StringBuilder builder = new StringBuilder(params.accumulatedLength);
        for (String param : params1) {
            builder.append(param);
        }
        final StringBuilder secretHex = new StringBuilder();
        // Each char becomes its hex code without zero padding, e.g. 'A' gives "41" and a tab gives
        // "9".
        for (int i = 0; i < instanceSecret.length(); ++i) {
            secretHex.append(Integer.toHexString(instanceSecret.charAt(i)));
        }
        // the signature covers the path, the sorted encoded parameters and the hex form of the instance secret
        final String signature = d_2.j(String.format("%s%s%s", url, builder.toString(), secretHex.toString()));
        if (TextUtils.isEmpty(((NotifySignatureRequestData) requestData).applicationId)) {
        } else {
            params.put("application_id", ((NotifySignatureRequestData) requestData).applicationId);
        }
        final StringBuilder paramsBuilder = new StringBuilder(params.accumulatedLength);
        // Parameters whose value is null or at least 196 chars long are held back and appended
        // after all shorter ones, so long values sit at the end of the query string.
        final HashSet<Map.Entry<String, String>> longParams = new HashSet<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null && param.getValue().length() < 196) {
                appendParam(paramsBuilder, param.getKey(), param.getValue());
            } else {
                longParams.add(param);
            }
        }
        for (Map.Entry<String, String> param : longParams) {
            appendParam(paramsBuilder, param.getKey(), param.getValue());
        }
        String paramsString = paramsBuilder.toString();
        // The signature always follows the other parameters; the signed path was "/" plus
        // getUrl(), while the returned URL uses getBaseUrl() plus getUrl().
        url = String.format(Locale.US, "%s%s?%s&signature=%s", getBaseUrl(), getUrl(), paramsString, signature);
        paramsBuilder.setLength(0);
        return url;
    }

    @NonNull
    @Override
    public RequestParams buildParams() {
        final RequestParams params = new RequestParams();
        // TextUtils.isEmpty is true for both null and "", so user_id is left out in either case.
        if (TextUtils.isEmpty(((NotifySignatureRequestData) requestData).lastUserId)) {
        } else {
            params.put("user_id", ((NotifySignatureRequestData) requestData).lastUserId);
        }
        return params;
    }
}
