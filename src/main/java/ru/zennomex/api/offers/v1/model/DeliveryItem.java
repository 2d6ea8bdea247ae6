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

/** One item of a delivery offer, by kind. */
public class DeliveryItem implements Parcelable {
    @SerializedName("type")
    private TypeEnum type = null;

    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        READY_FOOD("READY_FOOD"),
        BOX("BOX"),
        PRODUCTS("PRODUCTS");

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

    public DeliveryItem() {
    }

    public TypeEnum getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeliveryItem other = (DeliveryItem) obj;
        return Objects.equals(this.type, other.type);
    }

    public int hashCode() {
        return Objects.hash(this.type);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.type);
    }

    public DeliveryItem(Parcel in) {
        this.type = (TypeEnum) in.readValue(null);
    }

    public static final Creator<DeliveryItem> CREATOR = new Creator<DeliveryItem>() {
        public DeliveryItem createFromParcel(Parcel in) {
            return new DeliveryItem(in);
        }

        public DeliveryItem[] newArray(int size) {
            return new DeliveryItem[size];
        }
    };
}
