/*
 * Describes a counter in the order-rejection block: a status constant plus a title and a value
 * kept as plain strings, read by Gson from status, title and value. The nested StatusEnum converts
 * between its constants and the wire strings no_rejection, in_progress and failed through its own
 * adapter, so only those exact strings map to a constant. Fields are set through setters or
 * through chaining methods that return this. equals, hashCode and toString cover all three fields.
 */
package ru.zennomex.api.v3.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class GoalDetailsWeeklyGoalOrderRejectionCounter {
    @SerializedName("status")
    private StatusEnum status = null;
    @SerializedName("title")
    private java.lang.String title = null;
    /**
     * Kept as the string received; nothing here parses or checks it.
     */
    @SerializedName("value")
    private java.lang.String value = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GoalDetailsWeeklyGoalOrderRejectionCounter goalDetailsWeeklyGoalOrderRejectionCounter =
            (GoalDetailsWeeklyGoalOrderRejectionCounter) o;
        // Status constants are compared by identity through Objects.equals, and title and value
        // are compared by string content.
        return Objects.equals(this.status, goalDetailsWeeklyGoalOrderRejectionCounter.status) && Objects.equals(
            this.title, goalDetailsWeeklyGoalOrderRejectionCounter.title) && Objects.equals(this.value,
            goalDetailsWeeklyGoalOrderRejectionCounter.value);
    }

    public StatusEnum getStatus() {
        return this.status;
    }

    public java.lang.String getTitle() {
        return this.title;
    }

    public java.lang.String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.status, this.title, this.value);
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
    }

    public void setValue(java.lang.String value) {
        this.value = value;
    }

    public GoalDetailsWeeklyGoalOrderRejectionCounter status(StatusEnum status) {
        this.status = status;
        return this;
    }

    public GoalDetailsWeeklyGoalOrderRejectionCounter title(java.lang.String title) {
        this.title = title;
        return this;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GoalDetailsWeeklyGoalOrderRejectionCounter {\n");
        sb.append("    status: ").append(toIndentedString(this.status)).append("\n");
        sb.append("    title: ").append(toIndentedString(this.title)).append("\n");
        sb.append("    value: ").append(toIndentedString(this.value));
        return sb.toString();
    }

    public GoalDetailsWeeklyGoalOrderRejectionCounter value(java.lang.String value) {
        this.value = value;
        return this;
    }

    private java.lang.String toIndentedString(java.lang.Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    @JsonAdapter(StatusEnum.Adapter.class)
    public enum StatusEnum {
        NO_REJECTION("no_rejection"),
        IN_PROGRESS("in_progress"),
        FAILED("failed");
        
        private java.lang.String value;

        public static class Adapter extends TypeAdapter<StatusEnum> {
            @Override
            public void write(JsonWriter jsonWriter, StatusEnum statusEnum) throws IOException {
                // Writes the wire string, not the constant name, so IN_PROGRESS goes out as
                // in_progress.
                jsonWriter.value(statusEnum.getValue());
            }

            @Override
            public StatusEnum read(JsonReader jsonReader) throws IOException {
                // The string read from JSON is looked up among the wire strings. A string outside
                // the three known ones makes fromValue return null, so the status ends up null
                // instead of failing the parse.
                return StatusEnum.fromValue("" + jsonReader.nextString());
            }
        }

        private StatusEnum(java.lang.String value) {
            this.value = value;
        }

        public static StatusEnum fromValue(java.lang.String value) {
            // Runs a linear scan over the three constants with case-sensitive equals: "failed"
            // returns FAILED, while "Failed" or null falls through to null.
            for (StatusEnum status : values()) {
                if (("" + status.value).equals(value)) {
                    return status;
                }
            }
            return null;
        }

        public java.lang.String getValue() {
            return this.value;
        }

        @Override
        public java.lang.String toString() {
            // Returns the wire string, so toString on the outer object shows in_progress rather
            // than IN_PROGRESS.
            return "" + this.value;
        }
    }
}
