/*
 * Serializes a value into a JSON request body. The adapter writes into an in-memory buffer, and
 * those bytes become a RequestBody tagged as UTF-8 JSON.
 */
package net.zaltevio;

import okio.Buffer;
import okio.ByteString;

import com.squareup.moshi.JsonAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import com.squareup.moshi.JsonWriter;

import retrofit2.Converter;

public final class MoshiRequestConverter<T>
implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final JsonAdapter<T> adapter;

    public MoshiRequestConverter(JsonAdapter<T> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public RequestBody convert(T t) throws IOException {
        Buffer buffer = new Buffer();
        this.adapter.toJson(JsonWriter.of(buffer), t);
        // The whole JSON body is built in memory before it is sent, so memory use grows with the
        // size of the serialized value.
        ByteString byteString = buffer.readByteString();
        return RequestBody.create(MEDIA_TYPE, byteString);
    }
}
