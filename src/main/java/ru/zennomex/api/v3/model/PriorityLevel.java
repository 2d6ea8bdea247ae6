package ru.zennomex.api.v3.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Статус приоритета водителя и ссылка на его описание
 */
public class PriorityLevel {

    @SerializedName("url")
    private String url = null;
    @SerializedName("value")
    private ValueEnum value = null;

    public String getUrl() {
        return this.url;
    }

    public ValueEnum getValue() {
        return this.value;
    }

    @JsonAdapter(ValueEnum.Adapter.class)
    public enum ValueEnum {
        BRONZE("bronze"),
        SILVER("silver"),
        GOLD("gold");

        private String value;

        ValueEnum(String value) {
            this.value = value;
        }

        public static ValueEnum fromValue(String text) {
            for (ValueEnum b : ValueEnum.values()) {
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

        public static class Adapter extends TypeAdapter<ValueEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final ValueEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public ValueEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return ValueEnum.fromValue(String.valueOf(value));
            }
        }
    }
}
