/*
 * Holds a text line and a display level for the order-rejection block, read by Gson from text and
 * level. The nested LevelEnum maps only the wire strings normal and warning to constants through
 * its own adapter and returns null for anything else. Both fields are set through setters or
 * through chaining methods that return this, and equals, hashCode and toString use them in the
 * same order.
 */
package ru.zennomex.api.v3.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class GoalDetailsWeeklyGoalOrderRejectionDescription {
    @SerializedName("text")
    private java.lang.String text = null;
    @SerializedName("level")
    private LevelEnum level = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GoalDetailsWeeklyGoalOrderRejectionDescription goalDetailsWeeklyGoalOrderRejectionDescription =
            (GoalDetailsWeeklyGoalOrderRejectionDescription) o;
        // Text is compared by content and level by constant identity; a null on both sides counts
        // as equal.
        return Objects.equals(this.text, goalDetailsWeeklyGoalOrderRejectionDescription.text) && Objects.equals(
            this.level, goalDetailsWeeklyGoalOrderRejectionDescription.level);
    }

    public LevelEnum getLevel() {
        return this.level;
    }

    public java.lang.String getText() {
        return this.text;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.text, this.level);
    }

    public GoalDetailsWeeklyGoalOrderRejectionDescription level(LevelEnum level) {
        this.level = level;
        return this;
    }

    public void setLevel(LevelEnum level) {
        this.level = level;
    }

    public void setText(java.lang.String text) {
        this.text = text;
    }

    public GoalDetailsWeeklyGoalOrderRejectionDescription text(java.lang.String text) {
        this.text = text;
        return this;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GoalDetailsWeeklyGoalOrderRejectionDescription {\n");
        sb.append("    text: ").append(toIndentedString(this.text)).append("\n");
        sb.append("    level: ").append(toIndentedString(this.level));
        return sb.toString();
    }

    private java.lang.String toIndentedString(java.lang.Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    @JsonAdapter(LevelEnum.Adapter.class)
    public enum LevelEnum {
        NORMAL("normal"),
        WARNING("warning");
        
        private java.lang.String value;

        public static class Adapter extends TypeAdapter<LevelEnum> {
            @Override
            public void write(JsonWriter jsonWriter, LevelEnum levelEnum) throws IOException {
                // Emits the lowercase wire string, for example WARNING as warning.
                jsonWriter.value(levelEnum.getValue());
            }

            @Override
            public LevelEnum read(JsonReader jsonReader) throws IOException {
                // Looks up the read string among the two wire values, so "warning" gives WARNING
                // and an unknown string such as "error" leaves the level null.
                return LevelEnum.fromValue("" + jsonReader.nextString());
            }
        }

        private LevelEnum(java.lang.String value) {
            this.value = value;
        }

        public static LevelEnum fromValue(java.lang.String value) {
            // Runs a case-sensitive scan of both constants. The first match wins, and because the
            // wire values are distinct there is at most one.
            for (LevelEnum level : values()) {
                if (("" + level.value).equals(value)) {
                    return level;
                }
            }
            return null;
        }

        public java.lang.String getValue() {
            return this.value;
        }

        @Override
        public java.lang.String toString() {
            // Printing the wire string keeps the outer toString in the same form as the JSON.
            return "" + this.value;
        }
    }
}
