package network;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.request2.IdValue;
import app.request2.Identifiable;
import app.request2.RequestParams;
import notify.ConfigurableModule;
import notify.NotifyComponent;
import ru.pelraro.notify.core.requests.response.ResponseBase;
import ru.pelraro.notify.core.utils.ClientException;
import ru.pelraro.notify.core.utils.ServerException;

/**
 * One server request of the notification SDK (the base of ApiRequest and ConstantDataRequest):
 * execute() sends it over HTTP, a GET without a body and a POST of the JSON body otherwise, to the
 * base URL and the request's path with its query parameters (signed ones build their own URL),
 * and parses the answer into the response, which points back at this request. An answer of 500
 * or more is a ServerException, one of 400 or more a ClientException. getRequestInfo and the type
 * name let RequestFactory store the request and build it again.
 */
public abstract class RequestFailure<T extends ResponseBase> {
    public final Context context;
    public final ConfigurableModule client;
    public final NotifyComponent.Settings2 settings;

    public RequestFailure(Context context, ConfigurableModule client, NotifyComponent.Settings2 settings) {
        this.context = context;
        this.client = client;
        this.settings = settings;
    }

    /** The server's address, ending in '/'; null when the path is a whole URL. */
    public abstract String getBaseUrl();

    public abstract Identifiable getRequestData();

    public abstract IdValue getRequestInfo();

    public abstract ResponseBase parseResponse(@NonNull String response) throws ClientException;

    /** The request's identity, its data's id (a content request's is its URL). */
    public String getRequestId() {
        Identifiable data = getRequestData();
        return data != null ? data.getId() : null;
    }

    /** The path under the base URL. */
    public String getUrl() {
        return getUrlPath();
    }

    /** The path under the base URL: the method's name unless the request names a path. */
    public String getUrlPath() {
        return getMethodName();
    }

    public String getMethodName() {
        return getTypeName();
    }

    /** The name the request is logged under. */
    public String getTypeName() {
        return getClass().getSimpleName();
    }

    /** How often a failed request is sent again, when shouldRetry allows it. */
    public int getRetryCount() {
        return 0;
    }

    public boolean shouldRetry() {
        return false;
    }

    public boolean requiresSignature() {
        return false;
    }

    /** The JSON body to post; null sends a GET. */
    public byte[] getBody() throws ClientException {
        return null;
    }

    public RequestParams buildParams() {
        return new RequestParams();
    }

    /** Appends key=value (the value URL-encoded, null as empty) with '&' between parameters. */
    public void appendParam(StringBuilder builder, String key, String value) throws UnsupportedEncodingException {
        if (builder.length() > 0) {
            builder.append('&');
        }
        builder.append(key).append('=')
                .append(URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8.name()));
    }

    /** The full URL; signed requests add their signature over it. */
    public String buildSignedUrl() throws UnsupportedEncodingException {
        String baseUrl = getBaseUrl();
        String url = baseUrl == null ? getUrl() : baseUrl + getUrl();
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : buildParams().entrySet()) {
            appendParam(query, param.getKey(), param.getValue());
        }
        return query.length() == 0 ? url : url + "?" + query;
    }

    /**
     * Sends the request. Its ClientException (EventsApiRequest's EmptyEventsException among them)
     * and ServerException pass through undeclared, as EventsApiRequest's execute catches them.
     */
    public ResponseBase execute() {
        try {
            return send();
        } catch (ClientException | ServerException e) {
            throw RequestFailure.<RuntimeException>passOn(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E passOn(Throwable e) throws E {
        throw (E) e;
    }

    private ResponseBase send() throws ClientException, ServerException {
        byte[] body = getBody();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(buildSignedUrl()).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            } else {
                connection.setRequestMethod("GET");
            }
            int code = connection.getResponseCode();
            if (code >= 500) {
                throw new ServerException(code);
            }
            if (code >= 400) {
                throw new ClientException("HTTP " + code + " for " + getTypeName(), code);
            }
            ResponseBase response = readResponse(connection.getInputStream());
            if (response != null) {
                response.response = this;
            }
            return response;
        } catch (IOException e) {
            throw new ClientException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Reads the answer's body (closing it) into the response; text by default, through parseResponse. */
    protected ResponseBase readResponse(InputStream in) throws IOException, ClientException {
        return parseResponse(read(in));
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
