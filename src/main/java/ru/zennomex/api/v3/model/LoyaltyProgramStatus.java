package ru.zennomex.api.v3.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One loyalty tier: its type, the driver's progress in it, the earnings it needs and its privileges.
 */
public class LoyaltyProgramStatus {

    @SerializedName("earnings_threshold")
    private String earningsThreshold = null;
    @SerializedName("privileges")
    private List<String> privileges = null;
    @SerializedName("progress")
    private Integer progress = null;
    @SerializedName("type")
    private TypeEnum type = null;

    public String getEarningsThreshold() {
        return this.earningsThreshold;
    }

    public List<String> getPrivileges() {
        return this.privileges;
    }

    public Integer getProgress() {
        return this.progress;
    }

    public TypeEnum getType() {
        return this.type;
    }

    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        BRONZE("bronze"),
        SILVER("silver"),
        GOLD("gold");

        private String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public static TypeEnum fromValue(String text) {
            for (TypeEnum b : TypeEnum.values()) {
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

        public static class Adapter extends TypeAdapter<TypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return TypeEnum.fromValue(String.valueOf(value));
            }
        }
    }
}
