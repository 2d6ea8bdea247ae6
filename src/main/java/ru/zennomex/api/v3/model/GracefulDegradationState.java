package ru.zennomex.api.v3.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Уровни деградации сервиса (GET graceful-degradation), read by GracefulDegradationController and LevelMapper.
 */
public class GracefulDegradationState {

    @SerializedName("levels")
    private List<LevelsEnum> levels = null;

    public List<LevelsEnum> getLevels() {
        return this.levels;
    }

    /**
     * Уровень деградации
     */
    @JsonAdapter(LevelsEnum.Adapter.class)
    public enum LevelsEnum {
        NO_NEW_ORDERS("no_new_orders"),
        LIGHT_CLOSE("light_close"),
        LIGHT_ENTRY("light_entry"),
        LEAVE_LINE("leave_line"),
        NOT_CRITICAL("not_critical");

        private String value;

        LevelsEnum(String value) {
            this.value = value;
        }

        public static LevelsEnum fromValue(String text) {
            for (LevelsEnum b : LevelsEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static class Adapter extends TypeAdapter<LevelsEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final LevelsEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public LevelsEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return LevelsEnum.fromValue(String.valueOf(value));
            }
        }
    }
}
