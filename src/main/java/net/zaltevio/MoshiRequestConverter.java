package net.zaltevio;

import okio.Buffer;
import okio.ByteString;

import com.squareup.moshi.JsonAdapter;

import http.MediaType;
import http.RealRequestBody;
import http.RequestBody;

import java.io.IOException;

import json.JsonWriter;

import retrofit2.Converter;

public final class MoshiRequestConverter<T>
implements Converter<T, RequestBody> {
    /**
     * Every request body built here is labelled as UTF-8 JSON.
     */
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final JsonAdapter<T> adapter;

    public MoshiRequestConverter(JsonAdapter<T> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public RequestBody convert(T t) throws IOException {
        Buffer buffer = new Buffer();
        // The value is written completely into an in-memory buffer, and those bytes become the
        // body.
        this.adapter.toJson(new JsonWriter(buffer), t);
        ByteString byteString = buffer.readByteString();
        return new RealRequestBody(byteString, MEDIA_TYPE);
    }
}
