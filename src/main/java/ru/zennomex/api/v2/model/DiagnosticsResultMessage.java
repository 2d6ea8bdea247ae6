package ru.zennomex.api.v2.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** One result of the server's diagnostics check: its severity, text, description and an optional link. */
public class DiagnosticsResultMessage {

    @SerializedName("type")
    private TypeEnum type = null;
    @SerializedName("value")
    private String value = null;
    @SerializedName("description")
    private String description = null;
    @SerializedName("url")
    private String url = null;

    public TypeEnum getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public String getDescription() {
        return this.description;
    }

    public String getUrl() {
        return this.url;
    }

    @JsonAdapter(DiagnosticsResultMessage.TypeEnum.Adapter.class)
    public static enum TypeEnum {
        CRITICAL("critical"),
        WARNING("warning"),
        NOTIFICATION("notification"),
        SUGGESTION("suggestion");

        private String value;

        private TypeEnum(String value) {
            this.value = value;
        }

        public static DiagnosticsResultMessage.TypeEnum fromValue(String text) {
            for (DiagnosticsResultMessage.TypeEnum candidate : DiagnosticsResultMessage.TypeEnum.values()) {
                if (String.valueOf(candidate.value).equals(text)) {
                    return candidate;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }

        public static class Adapter extends TypeAdapter<DiagnosticsResultMessage.TypeEnum> {
            @Override
            public DiagnosticsResultMessage.TypeEnum read(JsonReader jsonReader) throws IOException {
                return DiagnosticsResultMessage.TypeEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }

            @Override
            public void write(JsonWriter jsonWriter, DiagnosticsResultMessage.TypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }
        }
    }
}
