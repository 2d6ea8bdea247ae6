/*
 * An OkHttp interceptor that copies each outgoing request with an Auth-Token header taken from
 * FuelSdk.authToken, then proceeds down the chain. It rebuilds the Request by hand, keeping the
 * url, method and body and copying the tags into an immutable map. A missing token throws
 * UninitializedPropertyAccessException before any network call, and a null url throws
 * IllegalStateException.
 */
package app.network4;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.internal.Util;

import mk.g0_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenInterceptor implements Interceptor {
    /**
     * Holds no state, so this single instance can be shared by every client.
     */
    public static final AuthTokenInterceptor INSTANCE = new AuthTokenInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        KoinSetup clientDefinition = KoinSetup.INSTANCE;
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request original = chain.request();
        Objects.requireNonNull(original);
        Intrinsics.checkNotNullParameter(original, "request");
        new LinkedHashMap();
        HttpUrl url = original.url();
        String method = original.method();
        RequestBody body = original.body();
        // An empty tag map gets a fresh LinkedHashMap; otherwise the tags go through g0_2.k0.
        Map tags = original.getTags$okhttp().isEmpty() ? new LinkedHashMap() : g0_2.k0(
                original.getTags$okhttp());
        Headers.Builder headersBuilder = original.headers().newBuilder();
        FuelSdk instance = FuelSdk.instance;
        String authToken = FuelSdk.authToken;
        // Intrinsics throws here, so the throw null below is never reached.
        if (authToken == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authToken");
            throw null;
        }
        Intrinsics.checkNotNullParameter("Auth-Token", "name");
        Intrinsics.checkNotNullParameter(authToken, "value");
        // add appends, so an Auth-Token header already on the request stays alongside the new one.
        headersBuilder.add("Auth-Token", authToken);
        if (url != null) {
            Headers headers = headersBuilder.build();
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            Intrinsics.checkNotNullParameter(tags, "$this$toImmutableMap");
            // An empty map becomes the shared empty map; otherwise it is copied and wrapped, so
            // later edits to tags cannot reach the sent request.
            if (tags.isEmpty()) {
                tags = Collections.emptyMap();
            } else {
                Map unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(tags));
                Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
                tags = unmodifiableMap;
            }
            // Only the headers differ from the original request.
            return chain.proceed(new Request(url, method, headers, body, tags));
        }
        throw new IllegalStateException("url == null".toString());
    }
}
