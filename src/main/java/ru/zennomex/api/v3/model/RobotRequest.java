/*
 * Carries the body that asks for a robot mode, holding a single ModeEnum field under the key
 * "mode". The nested enum maps each constant to a lowercase wire string. Its Gson adapter writes
 * that string and reads it back through fromValue, so mode is serialized as, for example,
 * "port_queue" rather than the constant name.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import text.Continuation2;

public class RobotRequest {

    @SerializedName("mode")
    private ModeEnum mode = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        RobotRequest other = (RobotRequest) o;
        return Objects.equals(this.mode, other.mode);
    }

    public ModeEnum getMode() {
        return this.mode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.mode});
    }

    public RobotRequest mode(ModeEnum mode) {
        this.mode = mode;
        return this;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class RobotRequest {\n", "    mode: ");
        return Continuation2.finish(sb, this.toIndentedString(this.mode), "", "");
    }

    /**
     * The annotation makes Gson use Adapter for this enum wherever it appears, instead of the
     * default name-based enum handling.
     */
    @JsonAdapter(ModeEnum.Adapter.class)
    public enum ModeEnum {
        WORKING("working"),
        NOT_WORKING("not_working"),
        PORT_QUEUE("port_queue"),
        HOME("home"),
        DESTINATION("destination"),
        HOT_ORDERS("hot_orders");

        private String value;

        private ModeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Scans the constants in declaration order and returns the first whose wire string equals
         * the text; for example "home" gives HOME. Matching is case-sensitive, so "HOME" and any
         * unknown text return null.
         */
        public static ModeEnum fromValue(String text) {
            for (ModeEnum mode : values()) {
                if (String.valueOf(mode.value).equals(text)) {
                    return mode;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<ModeEnum> {
            @Override
            public void write(JsonWriter jsonWriter, ModeEnum enumeration) throws IOException {
                // Writes the lowercase wire string, so NOT_WORKING goes out as "not_working".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public ModeEnum read(JsonReader jsonReader) throws IOException {
                // An unknown string reads as a null mode and does not raise an error, so callers
                // must check getMode() for null.
                return ModeEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }
}
