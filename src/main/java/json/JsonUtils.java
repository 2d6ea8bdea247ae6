package json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Gson conversion for the notify library's payloads; parse failures surface as the library's JsonParseException. */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(@Nullable String json, @NonNull Class<T> type) {
        try {
            T value = GSON.fromJson(json, type);
            if (value == null) {
                throw new ru.pelraro.notify.core.utils.json.JsonParseException(
                        new IllegalArgumentException("No " + type.getSimpleName() + " in an empty JSON text"));
            }
            return value;
        } catch (JsonParseException e) {
            throw new ru.pelraro.notify.core.utils.json.JsonParseException(e);
        }
    }

    @NonNull
    public static String toJson(@Nullable Object value) {
        return GSON.toJson(value);
    }
}
