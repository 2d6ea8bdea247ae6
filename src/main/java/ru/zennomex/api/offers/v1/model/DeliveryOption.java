package ru.zennomex.api.offers.v1.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Objects;
import com.google.gson.annotations.SerializedName;

/** A delivery offer's option (payment or kind of delivery), with its description. */
public class DeliveryOption implements Parcelable {
    @SerializedName("type")
    private TypeEnum type = null;

    @SerializedName("description")
    private String description = null;

    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        CASH("CASH"),
        CASHLESS("CASHLESS"),
        DELIVERY("DELIVERY"),
        DOOR_TO_DOOR("DOOR_TO_DOOR"),
        B2C("B2C"),
        PAYMENT_METHOD_CASH("PAYMENT_METHOD_CASH"),
        PAYMENT_METHOD_CARD("PAYMENT_METHOD_CARD");

        private final String value;

        public static class Adapter extends TypeAdapter<TypeEnum> {
            public void write(JsonWriter jsonWriter, TypeEnum type) throws IOException {
                jsonWriter.value(type.getValue());
            }

            public TypeEnum read(JsonReader jsonReader) throws IOException {
                return TypeEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        public static TypeEnum fromValue(String str) {
            for (TypeEnum type : values()) {
                if (type.value.equals(str)) {
                    return type;
                }
            }
            return null;
        }
    }

    public DeliveryOption() {
    }

    public TypeEnum getType() {
        return this.type;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeliveryOption other = (DeliveryOption) obj;
        return Objects.equals(this.type, other.type) && Objects.equals(this.description, other.description);
    }

    public int hashCode() {
        return Objects.hash(this.type, this.description);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.type);
        out.writeValue(this.description);
    }

    public DeliveryOption(Parcel in) {
        this.type = (TypeEnum) in.readValue(null);
        this.description = (String) in.readValue(null);
    }

    public static final Creator<DeliveryOption> CREATOR = new Creator<DeliveryOption>() {
        public DeliveryOption createFromParcel(Parcel in) {
            return new DeliveryOption(in);
        }

        public DeliveryOption[] newArray(int size) {
            return new DeliveryOption[size];
        }
    };
}
