package ru.zennomex.api.v3.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Блокировка автомобиля (GET car/block-status): the status and the message that ProfileCarsSource reads.
 */
public class CarBlockStatusResponse {

    @SerializedName("message")
    private String message = null;
    @SerializedName("status")
    private StatusEnum status = null;

    public String getMessage() {
        return this.message;
    }

    public StatusEnum getStatus() {
        return this.status;
    }

    @JsonAdapter(StatusEnum.Adapter.class)
    public enum StatusEnum {
        BLOCKED("blocked");

        private String value;

        StatusEnum(String value) {
            this.value = value;
        }

        public static StatusEnum fromValue(String text) {
            for (StatusEnum b : StatusEnum.values()) {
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

        public static class Adapter extends TypeAdapter<StatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public StatusEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return StatusEnum.fromValue(String.valueOf(value));
            }
        }
    }
}
