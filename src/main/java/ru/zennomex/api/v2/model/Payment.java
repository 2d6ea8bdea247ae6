/*
 * Describes a payment decoded from JSON: a cash or cashless type, two Integer cost values, and
 * three lists of options and commissions. The type passes through the nested TypeEnum and its Gson
 * adapter, which map the enum to and from its lowercase wire string. The lists start null and are
 * created lazily by the add...Item methods, while the list setters store the caller's list as
 * given. equals, hashCode and toString all walk the six fields in the same order.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import text.BuilderAppender;

import strings.Continuation2;

public class Payment {
    /**
     * Null when the key is missing, and also when the JSON string matches no TypeEnum value,
     * because the adapter turns unknown strings into null instead of failing.
     */
    @SerializedName("type")
    private TypeEnum type = null;

    @SerializedName("total_cost")
    private Integer totalCost = null;

    @SerializedName("paid_waiting_cost")
    private Integer paidWaitingCost = null;

    /**
     * These three lists stay null until a setter or an add...Item call assigns one, so code
     * reading them must handle null as well as empty.
     */
    @SerializedName("paid_options")
    private List<PaymentOption> paidOptions = null;

    @SerializedName("commissions")
    private List<Commission> commissions = null;

    @SerializedName("sign_commissions")
    private List<Commission> signCommissions = null;

    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        CASH("cash"),
        CASHLESS("cashless");
        
        private String value;

        public static class Adapter extends TypeAdapter<TypeEnum> {
            @Override
            public void write(JsonWriter jsonWriter, TypeEnum typeEnum) throws IOException {
                // Writes the lowercase value, so CASHLESS goes out as cashless.
                jsonWriter.value(typeEnum.getValue());
            }

            @Override
            public TypeEnum read(JsonReader jsonReader) throws IOException {
                // Reads the next token as a string and looks it up with fromValue. An unknown
                // string such as card yields null instead of an exception.
                return TypeEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }

        private TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            // Returns the wire value, so Payment.toString prints type: cash rather than CASH.
            return String.valueOf(this.value);
        }

        public static TypeEnum fromValue(String str) {
            // Scans the two constants one by one and compares exact, case-sensitive strings: cash
            // gives CASH, but Cash gives null.
            for (TypeEnum typeEnum : values()) {
                if (String.valueOf(typeEnum.value).equals(str)) {
                    return typeEnum;
                }
            }
            return null;
        }
    }

    public Payment addCommissionsItem(Commission commission) {
        if (this.commissions == null) {
            // Creates the list on the first add, so a Payment built without commissions still
            // accepts items. Later adds append to that same list. After commissions(list) or
            // setCommissions, they append into the caller's list, which must then support add.
            this.commissions = new ArrayList();
        }
        this.commissions.add(commission);
        return this;
    }

    public Payment addPaidOptionsItem(PaymentOption paymentOption) {
        if (this.paidOptions == null) {
            this.paidOptions = new ArrayList();
        }
        this.paidOptions.add(paymentOption);
        return this;
    }

    public Payment addSignCommissionsItem(Commission commission) {
        // Uses the same lazy creation for signCommissions, which is a separate list from
        // commissions even though both hold Commission items.
        if (this.signCommissions == null) {
            this.signCommissions = new ArrayList();
        }
        this.signCommissions.add(commission);
        return this;
    }

    public Payment commissions(List<Commission> commissions) {
        this.commissions = commissions;
        return this;
    }

    public List<Commission> getCommissions() {
        return this.commissions;
    }

    public List<PaymentOption> getPaidOptions() {
        return this.paidOptions;
    }

    public Integer getPaidWaitingCost() {
        return this.paidWaitingCost;
    }

    public List<Commission> getSignCommissions() {
        return this.signCommissions;
    }

    public Integer getTotalCost() {
        return this.totalCost;
    }

    public TypeEnum getType() {
        return this.type;
    }

    public Payment paidOptions(List<PaymentOption> paidOptions) {
        this.paidOptions = paidOptions;
        return this;
    }

    public Payment paidWaitingCost(Integer paidWaitingCost) {
        this.paidWaitingCost = paidWaitingCost;
        return this;
    }

    public void setCommissions(List<Commission> commissions) {
        this.commissions = commissions;
    }

    public void setPaidOptions(List<PaymentOption> paidOptions) {
        this.paidOptions = paidOptions;
    }

    public void setPaidWaitingCost(Integer paidWaitingCost) {
        this.paidWaitingCost = paidWaitingCost;
    }

    public void setSignCommissions(List<Commission> signCommissions) {
        this.signCommissions = signCommissions;
    }

    public void setTotalCost(Integer totalCost) {
        this.totalCost = totalCost;
    }

    public void setType(TypeEnum typeEnum) {
        this.type = typeEnum;
    }

    public Payment signCommissions(List<Commission> signCommissions) {
        this.signCommissions = signCommissions;
        return this;
    }

    public Payment totalCost(Integer totalCost) {
        this.totalCost = totalCost;
        return this;
    }

    public Payment type(TypeEnum typeEnum) {
        this.type = typeEnum;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Payment payment = (Payment) o;
        // Lists compare with List.equals through Objects.equals, so order and each element's
        // equals both matter: the same commissions in a different order make two payments unequal.
        if (!(Objects.equals(this.type, payment.type) && Objects.equals(this.totalCost, payment.totalCost) && Objects.equals(this.paidWaitingCost, payment.paidWaitingCost) && Objects.equals(this.paidOptions, payment.paidOptions) && Objects.equals(this.commissions, payment.commissions) && Objects.equals(this.signCommissions, payment.signCommissions))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.type, this.totalCost, this.paidWaitingCost, this.paidOptions, this.commissions, this.signCommissions});
    }

    @Override
    public String toString() {
        StringBuilder builder = f_2.a("class Payment {\n", "    type: ");
        BuilderAppender.append(builder, toIndentedString(this.type), "\n", "    totalCost: ");
        BuilderAppender.append(builder, toIndentedString(this.totalCost), "\n", "    paidWaitingCost: ");
        BuilderAppender.append(builder, toIndentedString(this.paidWaitingCost), "\n", "    paidOptions: ");
        BuilderAppender.append(builder, toIndentedString(this.paidOptions), "\n", "    commissions: ");
        BuilderAppender.append(builder, toIndentedString(this.commissions), "\n", "    signCommissions: ");
        return Continuation2.appendAndBuild(builder, toIndentedString(this.signCommissions), "", "");
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
