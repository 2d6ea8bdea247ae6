/*
 * Carries the outcome of a weekly goal: a status constant plus title, value and description
 * strings, read by Gson from keys of the same names. The nested StatusEnum maps the wire strings
 * verification, reward_received and failed to constants through its own adapter and yields null
 * for any other string. It is a separate type from the counter's StatusEnum even though both have
 * a FAILED constant, so the two are not interchangeable. Fields are set through setters or through
 * chaining methods that return this, and equals, hashCode and toString read all four.
 */
package ru.zennomex.api.v3.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class GoalDetailsWeeklyGoalResult {
    @SerializedName("status")
    private StatusEnum status = null;
    @SerializedName("title")
    private java.lang.String title = null;
    @SerializedName("value")
    private java.lang.String value = null;
    @SerializedName("description")
    private java.lang.String description = null;

    public GoalDetailsWeeklyGoalResult description(java.lang.String description) {
        this.description = description;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GoalDetailsWeeklyGoalResult goalDetailsWeeklyGoalResult = (GoalDetailsWeeklyGoalResult) o;
        // All four fields must match. If any one differs, including one side null and the other
        // set, the objects are unequal.
        return Objects.equals(this.status, goalDetailsWeeklyGoalResult.status) && Objects.equals(this.title,
            goalDetailsWeeklyGoalResult.title) && Objects.equals(this.value, goalDetailsWeeklyGoalResult.value) &&
            Objects.equals(this.description, goalDetailsWeeklyGoalResult.description);
    }

    public java.lang.String getDescription() {
        return this.description;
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
        // Hashes the same four fields in the same order as equals, so equal results hash alike.
        return Objects.hash(this.status, this.title, this.value, this.description);
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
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

    public GoalDetailsWeeklyGoalResult status(StatusEnum status) {
        this.status = status;
        return this;
    }

    public GoalDetailsWeeklyGoalResult title(java.lang.String title) {
        this.title = title;
        return this;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GoalDetailsWeeklyGoalResult {\n");
        sb.append("    status: ").append(toIndentedString(this.status)).append("\n");
        sb.append("    title: ").append(toIndentedString(this.title)).append("\n");
        sb.append("    value: ").append(toIndentedString(this.value)).append("\n");
        // Each value passes through toIndentedString, so a null field prints as the word null.
        sb.append("    description: ").append(toIndentedString(this.description));
        return sb.toString();
    }

    public GoalDetailsWeeklyGoalResult value(java.lang.String value) {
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
        VERIFICATION("verification"),
        REWARD_RECEIVED("reward_received"),
        FAILED("failed");
        
        private java.lang.String value;

        public static class Adapter extends TypeAdapter<StatusEnum> {
            @Override
            public void write(JsonWriter jsonWriter, StatusEnum statusEnum) throws IOException {
                jsonWriter.value(statusEnum.getValue());
            }

            @Override
            public StatusEnum read(JsonReader jsonReader) throws IOException {
                // Looks up the string read from JSON. "reward_received" gives REWARD_RECEIVED,
                // while an unlisted status such as "pending" produces null instead of an error.
                return StatusEnum.fromValue("" + jsonReader.nextString());
            }
        }

        private StatusEnum(java.lang.String value) {
            this.value = value;
        }

        public static StatusEnum fromValue(java.lang.String value) {
            // Runs a case-sensitive linear scan of the three constants; a null argument never
            // matches and falls through to null.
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
            // Returns the wire string so that printed output matches the JSON form.
            return "" + this.value;
        }
    }
}
