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

/** An offer's pickup or destination address, with its landmark and kind of place. */
public class OfferAddress implements Parcelable {
    @SerializedName("address")
    private String address = null;

    @SerializedName("landmark")
    private String landmark = null;

    @SerializedName("type")
    private TypeEnum type = null;

    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        DEFAULT("DEFAULT"),
        CITY("CITY"),
        STATION("STATION"),
        AIRPORT("AIRPORT"),
        OUTSIDE("OUTSIDE"),
        ABSENT("ABSENT");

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

    public OfferAddress() {
    }

    public String getAddress() {
        return this.address;
    }

    public String getLandmark() {
        return this.landmark;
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
        OfferAddress other = (OfferAddress) obj;
        return Objects.equals(this.address, other.address) && Objects.equals(this.landmark, other.landmark) && Objects.equals(this.type, other.type);
    }

    public int hashCode() {
        return Objects.hash(this.address, this.landmark, this.type);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.address);
        out.writeValue(this.landmark);
        out.writeValue(this.type);
    }

    public OfferAddress(Parcel in) {
        this.address = (String) in.readValue(null);
        this.landmark = (String) in.readValue(null);
        this.type = (TypeEnum) in.readValue(null);
    }

    public static final Creator<OfferAddress> CREATOR = new Creator<OfferAddress>() {
        public OfferAddress createFromParcel(Parcel in) {
            return new OfferAddress(in);
        }

        public OfferAddress[] newArray(int size) {
            return new OfferAddress[size];
        }
    };
}
