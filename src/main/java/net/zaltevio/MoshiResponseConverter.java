/*
 * Parses a response body into a value with a Moshi adapter. It skips a leading byte-order mark,
 * requires that only end of input follows the parsed value, and closes the body on every path.
 */
package net.zaltevio;

import okio.BufferedSource;
import okio.ByteString;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class MoshiResponseConverter<T>
implements Converter<ResponseBody, T> {
    public static final ByteString BOM = ByteString.Companion.decodeHex("EFBBBF");
    public final JsonAdapter<T> adapter;

    public MoshiResponseConverter(JsonAdapter<T> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        BufferedSource bufferedSource = responseBody.source();
        try {
            // The BOM bytes are checked without being consumed and are skipped only when present,
            // so a body without them is parsed from its first byte.
            if (bufferedSource.rangeEquals(0L, BOM)) {
                bufferedSource.skip(BOM.size());
            }
            JsonReader jsonUtf8Reader = JsonReader.of(bufferedSource);
            T t = this.adapter.fromJson(jsonUtf8Reader);
            // Content left over after the first value, such as a second JSON object, throws
            // JsonDataException rather than being dropped silently.
            if (jsonUtf8Reader.peek() != JsonReader.Token.END_DOCUMENT) {
                JsonDataException jsonDataException = new JsonDataException("JSON document was not fully consumed.");
                throw jsonDataException;
            }
            return t;
        }
        finally {
            // The body is closed on success and on any exception, including the leftover-content
            // one.
            responseBody.close();
        }
    }
}
