/*
 * Summarises one recent order as a Gson data object: acceptance time, id, starting address, total
 * cost, payment type and completion reason, each bound to a snake_case JSON key. Two nested enums,
 * TypeEnum for cash or cashless payment and CompletionReasonEnum for how the trip ended, map
 * lower-case wire strings to constants through their own adapters. Unknown strings become null
 * fields. Fields can be set by chaining methods that return this or by void setters, and equals,
 * hashCode and toString all cover the same six fields.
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

import v1.FieldAppender;

import futures.Continuation2;

public class RecentOrder {

    /**
     * Время подтверждения заказа водителем
     */
    @SerializedName("acceptance_time")
    private Long acceptanceTime = null;
    /**
     * Идентификатор заказа
     */
    @SerializedName("id")
    private String id = null;
    /**
     * Адрес, с которого повезли пассажира
     */
    @SerializedName("start_point_display_name")
    private String startPointDisplayName = null;
    /**
     * Полная стоимость поездки
     */
    @SerializedName("total_cost")
    private Long totalCost = null;
    /**
     * Способ оплаты поездки
     */
    @SerializedName("type")
    private TypeEnum type = null;
    /**
     * Причина завершения поездки
     */
    @SerializedName("completion_reason")
    private CompletionReasonEnum completionReason = null;

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Any unset field prints as null instead of throwing.
        if (o == null) {
            return "null";
        }
        // An address containing a line break, for example "Street\nEntrance 2", prints with its
        // second line indented four spaces under the field label.
        return o.toString().replace("\n", "\n    ");
    }

    public RecentOrder acceptanceTime(Long acceptanceTime) {
        this.acceptanceTime = acceptanceTime;
        return this;
    }

    /**
     * Chaining setters and void setters write the same fields, so the two styles can be mixed on
     * one instance.
     */
    public RecentOrder completionReason(CompletionReasonEnum completionReason) {
        this.completionReason = completionReason;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            // Because getClass is compared, a subclass of RecentOrder is never equal to a plain
            // RecentOrder.
            return false;
        }
        RecentOrder recentOrder = (RecentOrder)o;
        // Null-safe, field-by-field comparison; the Long fields compare by value, and the enums
        // match only on the same constant.
        return Objects.equals(this.acceptanceTime, recentOrder.acceptanceTime) &&
               Objects.equals(this.id, recentOrder.id) &&
               Objects.equals(this.startPointDisplayName, recentOrder.startPointDisplayName) &&
               Objects.equals(this.totalCost, recentOrder.totalCost) &&
               Objects.equals(this.type, recentOrder.type) &&
               Objects.equals(this.completionReason, recentOrder.completionReason);
    }

    /**
     * Время подтверждения заказа водителем
     * @return acceptanceTime
     */
    public Long getAcceptanceTime() {
        return this.acceptanceTime;
    }

    /**
     * Причина завершения поездки
     * @return completionReason
     */
    public CompletionReasonEnum getCompletionReason() {
        return this.completionReason;
    }

    /**
     * Идентификатор заказа
     * @return id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Адрес, с которого повезли пассажира
     * @return startPointDisplayName
     */
    public String getStartPointDisplayName() {
        return this.startPointDisplayName;
    }

    /**
     * Полная стоимость поездки
     * @return totalCost
     */
    public Long getTotalCost() {
        return this.totalCost;
    }

    /**
     * Способ оплаты поездки
     * @return type
     */
    public TypeEnum getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal orders hash alike.
        return Objects.hash(acceptanceTime, id, startPointDisplayName, totalCost, type, completionReason);
    }

    public RecentOrder id(String id) {
        this.id = id;
        return this;
    }

    public void setAcceptanceTime(Long acceptanceTime) {
        this.acceptanceTime = acceptanceTime;
    }

    public void setCompletionReason(CompletionReasonEnum completionReason) {
        this.completionReason = completionReason;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartPointDisplayName(String startPointDisplayName) {
        this.startPointDisplayName = startPointDisplayName;
    }

    public void setTotalCost(Long totalCost) {
        this.totalCost = totalCost;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public RecentOrder startPointDisplayName(String startPointDisplayName) {
        this.startPointDisplayName = startPointDisplayName;
        return this;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, with completionReason last.
        StringBuilder sb = f_2.a("class RecentOrder {\n", "    acceptanceTime: ");
        FieldAppender.append(sb, toIndentedString(this.acceptanceTime), "\n", "");
        FieldAppender.append(sb, toIndentedString(this.id), "\n", "    startPointDisplayName: ");
        FieldAppender.append(sb, toIndentedString(this.startPointDisplayName), "\n", "    totalCost: ");
        FieldAppender.append(sb, toIndentedString(this.totalCost), "\n", "    type: ");
        FieldAppender.append(sb, toIndentedString(this.type), "\n", "    completionReason: ");
        return Continuation2.finish(sb, toIndentedString(this.completionReason), "", "");
    }

    public RecentOrder totalCost(Long totalCost) {
        this.totalCost = totalCost;
        return this;
    }

    public RecentOrder type(TypeEnum type) {
        this.type = type;
        return this;
    }

    /**
     * Причина завершения поездки
     */
    @JsonAdapter(CompletionReasonEnum.Adapter.class)
    public enum CompletionReasonEnum {
        /**
         * Four possible outcomes; the wire strings are the lower-case forms of the constant names.
         */
        COMPLETED("completed"),
        CANCELED_FOR_OTHER_REASON("canceled_for_other_reason"),
        CANCELED_BY_CLIENT("canceled_by_client"),
        CANCELED_BY_DRIVER("canceled_by_driver");

        private String value;

        CompletionReasonEnum(String value) {
            this.value = value;
        }

        /**
         * Case-sensitive scan over the constants: "canceled_by_client" gives CANCELED_BY_CLIENT,
         * while "cancelled_by_client" with a double l, or null, gives null.
         */
        public static CompletionReasonEnum fromValue(String text) {
            for (CompletionReasonEnum b : CompletionReasonEnum.values()) {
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

        public static class Adapter extends TypeAdapter<CompletionReasonEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final CompletionReasonEnum enumeration) throws IOException {
                // Writes the wire string, so COMPLETED goes out as "completed".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public CompletionReasonEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                // An unrecognised reason becomes a null completionReason instead of failing the
                // parse.
                return CompletionReasonEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * Способ оплаты поездки
     */
    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        /**
         * Only these two payment methods are recognised.
         */
        CASH("cash"),
        CASHLESS("cashless");

        private String value;

        TypeEnum(String value) {
            this.value = value;
        }

        /**
         * Exact match on the wire string: "cash" gives CASH, but "CASH" gives null.
         */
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
                // An unrecognised payment method becomes a null type field.
                return TypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

}
