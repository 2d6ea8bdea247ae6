/*
 * Holds a filter made of a list of goal areas and a direction, which Gson maps to the JSON keys
 * areas and order_direction through the SerializedName annotations. Callers build it with the
 * chaining methods, which return this, or with plain setters; both write the same two fields. The
 * nested enum has its own Gson adapter, so the direction travels as its lowercase wire string
 * rather than the constant name. equals, hashCode and toString all read the same two fields.
 */
package ru.zennomex.api.v3.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class GoalAreaCondition {
    @SerializedName("areas")
    private List<GoalArea> areas = null;
    @SerializedName("order_direction")
    private OrderDirectionEnum orderDirection = null;

    /**
     * Creates the list on first use, so a condition whose areas started as null can still take
     * items. A list already stored through areas or setAreas is appended to in place.
     */
    public GoalAreaCondition addAreasItem(GoalArea areasItem) {
        if (this.areas == null) {
            this.areas = new ArrayList<>();
        }
        this.areas.add(areasItem);
        return this;
    }

    /**
     * Stores the given reference itself, so later changes the caller makes to that list show up
     * here.
     */
    public GoalAreaCondition areas(List<GoalArea> areas) {
        this.areas = areas;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a GoalAreaCondition.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GoalAreaCondition goalAreaCondition = (GoalAreaCondition) o;
        return Objects.equals(this.areas, goalAreaCondition.areas) &&
            Objects.equals(this.orderDirection, goalAreaCondition.orderDirection);
    }

    public List<GoalArea> getAreas() {
        return this.areas;
    }

    public OrderDirectionEnum getOrderDirection() {
        return this.orderDirection;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.areas, this.orderDirection);
    }

    public GoalAreaCondition orderDirection(OrderDirectionEnum orderDirection) {
        this.orderDirection = orderDirection;
        return this;
    }

    public void setAreas(List<GoalArea> areas) {
        this.areas = areas;
    }

    public void setOrderDirection(OrderDirectionEnum orderDirection) {
        this.orderDirection = orderDirection;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GoalAreaCondition {\n");
        sb.append("    areas: ").append(toIndentedString(this.areas)).append("\n");
        sb.append("    orderDirection: ").append(toIndentedString(this.orderDirection));
        return sb.toString();
    }

    private java.lang.String toIndentedString(java.lang.Object obj) {
        if (obj == null) {
            return "null";
        }
        // Pushes every line after the first four spaces deeper, so a nested multi-line toString
        // sits under its label; for example "class X {\n    a: 1" becomes "class X {\n        a:
        // 1".
        return obj.toString().replace("\n", "\n    ");
    }

    @JsonAdapter(OrderDirectionEnum.Adapter.class)
    public enum OrderDirectionEnum {
        ALL("all"),
        IN("in"),
        OUT("out");
        
        private java.lang.String value;

        public static class Adapter extends TypeAdapter<OrderDirectionEnum> {
            @Override
            public void write(JsonWriter jsonWriter, OrderDirectionEnum orderDirectionEnum) throws IOException {
                jsonWriter.value(orderDirectionEnum.getValue());
            }

            @Override
            public OrderDirectionEnum read(JsonReader jsonReader) throws IOException {
                // Matches the raw string against the wire values. "in" gives IN, while an unknown
                // or differently cased string such as "IN" yields null instead of an exception.
                return OrderDirectionEnum.fromValue("" + jsonReader.nextString());
            }
        }

        private OrderDirectionEnum(java.lang.String value) {
            this.value = value;
        }

        public static OrderDirectionEnum fromValue(java.lang.String value) {
            for (OrderDirectionEnum direction : values()) {
                if (("" + direction.value).equals(value)) {
                    return direction;
                }
            }
            return null;
        }

        public java.lang.String getValue() {
            return this.value;
        }

        @Override
        public java.lang.String toString() {
            return "" + this.value;
        }
    }
}
