/*
 * Models the robot state returned by the API: the current mode plus an optional object for each of
 * the destination, hot-orders, home and port-queue modes. Gson reads these by the keys
 * "destination", "hot_orders", "home", "mode" and "port_queue". The mode is a separate enum from
 * RobotRequest.ModeEnum, though both carry the same six wire strings. Every field is nullable and
 * set either by Gson or through the chained setters, and equals, hashCode and toString cover all
 * five fields.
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

import format.FieldAppender;

import text.Continuation2;

public class RobotResponse {

    @SerializedName("destination")
    private ResponseRobotDestination destination = null;

    /**
     * The JSON key "hot_orders" is read into the field quavaTec, so the Java name and the wire
     * name differ; renaming the field does not affect serialization while the annotation stays.
     */
    @SerializedName("hot_orders")
    private ResponseRobotQuavaTec quavaTec = null;

    @SerializedName("home")
    private RobotHome home = null;

    @SerializedName("mode")
    private ModeEnum mode = null;

    /**
     * Stored from the "port_queue" key; its nested details, when present, are a
     * RobotBelriNexDetails.
     */
    @SerializedName("port_queue")
    private RobotBelriNex belriNex = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public RobotResponse destination(ResponseRobotDestination destination) {
        this.destination = destination;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        RobotResponse other = (RobotResponse) o;
        // The comparison is deep: each nested model's own equals is used, so two responses with
        // separately parsed but identical JSON compare equal.
        return Objects.equals(this.destination, other.destination)
         && Objects.equals(this.quavaTec, other.quavaTec)
         && Objects.equals(this.home, other.home)
         && Objects.equals(this.mode, other.mode)
         && Objects.equals(this.belriNex, other.belriNex);
    }

    public ResponseRobotDestination getDestination() {
        return this.destination;
    }

    public RobotHome getHome() {
        return this.home;
    }

    public ResponseRobotQuavaTec getQuavaTec() {
        return this.quavaTec;
    }

    public ModeEnum getMode() {
        return this.mode;
    }

    public RobotBelriNex getBelriNex() {
        return this.belriNex;
    }

    @Override
    public int hashCode() {
        // Hashes the nested objects by value, so putting a response into a hash set and then
        // changing any nested object moves its hash.
        return Objects.hash(new Object[]{this.destination, this.quavaTec, this.home, this.mode, this.belriNex});
    }

    public RobotResponse home(RobotHome home) {
        this.home = home;
        return this;
    }

    public RobotResponse quavaTec(ResponseRobotQuavaTec quavaTec) {
        this.quavaTec = quavaTec;
        return this;
    }

    public RobotResponse mode(ModeEnum mode) {
        this.mode = mode;
        return this;
    }

    public RobotResponse belriNex(RobotBelriNex belriNex) {
        this.belriNex = belriNex;
        return this;
    }

    public void setDestination(ResponseRobotDestination destination) {
        this.destination = destination;
    }

    public void setHome(RobotHome home) {
        this.home = home;
    }

    public void setQuavaTec(ResponseRobotQuavaTec quavaTec) {
        this.quavaTec = quavaTec;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public void setBelriNex(RobotBelriNex belriNex) {
        this.belriNex = belriNex;
    }

    @Override
    public String toString() {
        // Labels use the Java field names, so the hot-orders part prints as "quavaTec" and the
        // port-queue part as "belriNex", not by their JSON keys.
        StringBuilder sb = f_2.a("class RobotResponse {\n", "    destination: ");
        FieldAppender.append(sb, this.toIndentedString(this.destination), "\n", "    quavaTec: ");
        FieldAppender.append(sb, this.toIndentedString(this.quavaTec), "\n", "    home: ");
        FieldAppender.append(sb, this.toIndentedString(this.home), "\n", "    mode: ");
        FieldAppender.append(sb, this.toIndentedString(this.mode), "\n", "    belriNex: ");
        return Continuation2.finish(sb, this.toIndentedString(this.belriNex), "", "");
    }

    /**
     * Has the same constants and strings as RobotRequest.ModeEnum but is a different type, so a
     * value cannot be passed from one to the other without going through getValue and fromValue.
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
         * Returns the matching constant for an exact, case-sensitive match and null otherwise; for
         * example "destination" gives DESTINATION and "Destination" gives null.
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
                // Emits the wire string held by the constant, the same form that fromValue
                // accepts, so a written value reads back to the same constant.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public ModeEnum read(JsonReader jsonReader) throws IOException {
                // A mode string the enum does not know becomes a null mode rather than failing the
                // whole response parse.
                return ModeEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }
}
