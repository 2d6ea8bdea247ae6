/*
 * Holds the required part of an offer as a mutable bean that Gson fills from JSON and Android
 * passes between components as a Parcelable. Two nested enums carry the offer type and the order
 * options. Each enum has a Gson adapter that writes and reads the enum's stored string value
 * rather than its constant name. Fluent methods set a field and return this, and setters do the
 * same without chaining. equals, hashCode, toString and the parcel code cover the same twelve
 * fields, and writeToParcel and the Parcel constructor share one field order.
 */
package ru.zennomex.api.offers.v1.model;

import android.os.Parcel;
import android.os.Parcelable;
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

public class OfferRequired implements Parcelable {
    @SerializedName("delivery_info")
    private DeliveryInfo deliveryInfo = null;
    @SerializedName("destination_address")
    private OfferAddress destinationAddress = null;
    /**
     * Boolean rather than boolean, so an absent value stays null. Read it through isIsAssigned and
     * check for null before unboxing.
     */
    @SerializedName("is_assigned")
    private Boolean isAssigned = null;
    @SerializedName("order_comment")
    private String orderComment = null;
    @SerializedName("order_id_hash")
    private String orderIdHash = null;
    @SerializedName("order_offer_type")
    private OrderOfferTypeEnum orderOfferType = null;
    @SerializedName("order_offer_uuid")
    private String orderOfferUuid = null;
    /**
     * Empty by default so addOrderOptionsItem works at once. Each entry is decoded by the enum's
     * adapter, so an option string the enum does not know becomes a null entry in this list.
     */
    @SerializedName("order_options")
    private List<OrderOptionsEnum> orderOptions = new ArrayList();
    @SerializedName("pickup_address")
    private OfferAddress pickupAddress = null;
    /**
     * Kept as the raw string from JSON; this class does no date parsing.
     */
    @SerializedName("preorder_pickup_date")
    private String preorderPickupDate = null;
    /**
     * Boxed so that null can mean the value is absent; check for null before unboxing.
     */
    @SerializedName("time_to_accept_offer")
    private Long timeToAcceptOffer = null;
    /**
     * Empty by default, like orderOptions, so addWaypointsItem works right after construction.
     */
    @SerializedName("waypoints")
    private List<Waypoint> waypoints = new ArrayList();

    /**
     * The annotation makes Gson use the nested Adapter for this enum wherever it appears,
     * including inside the orderOptions list.
     */
    @JsonAdapter(OrderOptionsEnum.Adapter.class)
    public enum OrderOptionsEnum {
        PAYMENT_METHOD_CASH("PAYMENT_METHOD_CASH"),
        PAYMENT_METHOD_CARD("PAYMENT_METHOD_CARD"),
        ANIMAL("ANIMAL"),
        BABY_SEAT("BABY_SEAT"),
        CONDITIONER("CONDITIONER"),
        LUGGAGE("LUGGAGE"),
        WITH_MEETING("WITH_MEETING"),
        NEED_CHEQUE("NEED_CHEQUE"),
        WIFI("WIFI"),
        DEDICATED_LINE_ALLOWED("DEDICATED_LINE_ALLOWED"),
        SKI_TRANSPORTATION("SKI_TRANSPORTATION"),
        AIRPORT("AIRPORT");
        
        /**
         * The exact text exchanged in JSON and matched by fromValue; for every constant here it
         * equals the constant's name.
         */
        private String value;

        public static class Adapter extends TypeAdapter<OrderOptionsEnum> {
            public void write(JsonWriter jsonWriter, OrderOptionsEnum option) throws IOException {
                // Writes the stored string rather than name(), so the JSON text depends only on
                // the value passed to the constructor.
                jsonWriter.value(option.getValue());
            }

            public OrderOptionsEnum read(JsonReader jsonReader) throws IOException {
                // Reads the next token as a string and maps it through fromValue, so an unknown
                // option yields null instead of an exception.
                return OrderOptionsEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }

        private OrderOptionsEnum(String str) {
            this.value = str;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Scans the constants in declaration order and returns the first whose value matches
         * exactly. Matching is case-sensitive, so fromValue("WIFI") gives WIFI, while "wifi" or
         * null gives null.
         */
        public static OrderOptionsEnum fromValue(String str) {
            for (OrderOptionsEnum option : values()) {
                if (String.valueOf(option.value).equals(str)) {
                    return option;
                }
            }
            return null;
        }
    }

    @JsonAdapter(OrderOfferTypeEnum.Adapter.class)
    public enum OrderOfferTypeEnum {
        REGULAR("REGULAR"),
        REPLACE_CURRENT("REPLACE_CURRENT"),
        NEXT("NEXT"),
        BURN("BURN");
        
        private String value;

        /**
         * Same mapping as the options adapter: write emits the stored value, and read looks it up
         * through fromValue, yielding null for an unknown type.
         */
        public static class Adapter extends TypeAdapter<OrderOfferTypeEnum> {
            public void write(JsonWriter jsonWriter, OrderOfferTypeEnum type) throws IOException {
                jsonWriter.value(type.getValue());
            }

            public OrderOfferTypeEnum read(JsonReader jsonReader) throws IOException {
                return OrderOfferTypeEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }

        private OrderOfferTypeEnum(String str) {
            this.value = str;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Linear, case-sensitive lookup over the four constants. For example, "BURN" maps to BURN,
         * and anything unmatched, including null, maps to null.
         */
        public static OrderOfferTypeEnum fromValue(String str) {
            for (OrderOfferTypeEnum type : values()) {
                if (String.valueOf(type.value).equals(str)) {
                    return type;
                }
            }
            return null;
        }
    }

    public OfferRequired() {}

    /**
     * Appends to the current list and returns this. After orderOptions(null) or
     * setOrderOptions(null), the list is null and this throws NullPointerException.
     */
    public OfferRequired addOrderOptionsItem(OrderOptionsEnum orderOptionsItem) {
        this.orderOptions.add(orderOptionsItem);
        return this;
    }

    /**
     * Throws NullPointerException if waypoints was replaced with null through waypoints or
     * setWaypoints.
     */
    public OfferRequired addWaypointsItem(Waypoint waypointsItem) {
        this.waypoints.add(waypointsItem);
        return this;
    }

    public OfferRequired deliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
        return this;
    }

    public OfferRequired destinationAddress(OfferAddress destinationAddress) {
        this.destinationAddress = destinationAddress;
        return this;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals an OfferRequired,
        // even with the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OfferRequired offerRequired = (OfferRequired) o;
        // Every field is compared with Objects.equals, so nulls match nulls, enum constants match
        // by identity, and lists match element by element in order.
        if (Objects.equals(this.deliveryInfo, offerRequired.deliveryInfo) && Objects.equals(this.destinationAddress, offerRequired.destinationAddress) && Objects.equals(this.isAssigned, offerRequired.isAssigned) && Objects.equals(this.orderComment, offerRequired.orderComment) && Objects.equals(this.orderIdHash, offerRequired.orderIdHash) && Objects.equals(this.orderOfferType, offerRequired.orderOfferType) && Objects.equals(this.orderOfferUuid, offerRequired.orderOfferUuid) && Objects.equals(this.orderOptions, offerRequired.orderOptions) && Objects.equals(this.pickupAddress, offerRequired.pickupAddress) && Objects.equals(this.preorderPickupDate, offerRequired.preorderPickupDate) && Objects.equals(this.timeToAcceptOffer, offerRequired.timeToAcceptOffer) && Objects.equals(this.waypoints, offerRequired.waypoints)) {
            return true;
        }
        return false;
    }

    public DeliveryInfo getDeliveryInfo() {
        return this.deliveryInfo;
    }

    public OfferAddress getDestinationAddress() {
        return this.destinationAddress;
    }

    public String getOrderComment() {
        return this.orderComment;
    }

    public String getOrderIdHash() {
        return this.orderIdHash;
    }

    public OrderOfferTypeEnum getOrderOfferType() {
        return this.orderOfferType;
    }

    public String getOrderOfferUuid() {
        return this.orderOfferUuid;
    }

    public List<OrderOptionsEnum> getOrderOptions() {
        return this.orderOptions;
    }

    public OfferAddress getPickupAddress() {
        return this.pickupAddress;
    }

    public String getPreorderPickupDate() {
        return this.preorderPickupDate;
    }

    public Long getTimeToAcceptOffer() {
        return this.timeToAcceptOffer;
    }

    public List<Waypoint> getWaypoints() {
        return this.waypoints;
    }

    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so equal objects get equal hashes.
        // Mutating a field while the object is a hash key makes it unfindable there.
        return Objects.hash(this.deliveryInfo, this.destinationAddress, this.isAssigned, this.orderComment, this.orderIdHash, this.orderOfferType, this.orderOfferUuid, this.orderOptions, this.pickupAddress, this.preorderPickupDate, this.timeToAcceptOffer, this.waypoints);
    }

    public OfferRequired isAssigned(Boolean isAssigned) {
        this.isAssigned = isAssigned;
        return this;
    }

    /**
     * Returns the raw Boolean, which stays null when is_assigned was not set.
     */
    public Boolean isIsAssigned() {
        return this.isAssigned;
    }

    public OfferRequired orderComment(String orderComment) {
        this.orderComment = orderComment;
        return this;
    }

    public OfferRequired orderIdHash(String orderIdHash) {
        this.orderIdHash = orderIdHash;
        return this;
    }

    public OfferRequired orderOfferType(OrderOfferTypeEnum orderOfferType) {
        this.orderOfferType = orderOfferType;
        return this;
    }

    public OfferRequired orderOfferUuid(String orderOfferUuid) {
        this.orderOfferUuid = orderOfferUuid;
        return this;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later edits to that list change this
     * offer.
     */
    public OfferRequired orderOptions(List<OrderOptionsEnum> orderOptions) {
        this.orderOptions = orderOptions;
        return this;
    }

    public OfferRequired pickupAddress(OfferAddress pickupAddress) {
        this.pickupAddress = pickupAddress;
        return this;
    }

    public OfferRequired preorderPickupDate(String preorderPickupDate) {
        this.preorderPickupDate = preorderPickupDate;
        return this;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setDestinationAddress(OfferAddress destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public void setIsAssigned(Boolean isAssigned) {
        this.isAssigned = isAssigned;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public void setOrderIdHash(String orderIdHash) {
        this.orderIdHash = orderIdHash;
    }

    public void setOrderOfferType(OrderOfferTypeEnum orderOfferType) {
        this.orderOfferType = orderOfferType;
    }

    public void setOrderOfferUuid(String orderOfferUuid) {
        this.orderOfferUuid = orderOfferUuid;
    }

    public void setOrderOptions(List<OrderOptionsEnum> orderOptions) {
        this.orderOptions = orderOptions;
    }

    public void setPickupAddress(OfferAddress pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setPreorderPickupDate(String preorderPickupDate) {
        this.preorderPickupDate = preorderPickupDate;
    }

    public void setTimeToAcceptOffer(Long timeToAcceptOffer) {
        this.timeToAcceptOffer = timeToAcceptOffer;
    }

    public void setWaypoints(List<Waypoint> waypoints) {
        this.waypoints = waypoints;
    }

    public OfferRequired timeToAcceptOffer(Long timeToAcceptOffer) {
        this.timeToAcceptOffer = timeToAcceptOffer;
        return this;
    }

    public String toString() {
        // Builds a multi-line text form. Each following call passes one field's indented value, a
        // line break and the next field's label, and the last call adds waypoints.
        StringBuilder sb = f_2.a("class OfferRequired {\n", "    deliveryInfo: ");
        BuilderAppender.append(sb, toIndentedString(this.deliveryInfo), "\n", "    destinationAddress: ");
        BuilderAppender.append(sb, toIndentedString(this.destinationAddress), "\n", "    isAssigned: ");
        BuilderAppender.append(sb, toIndentedString(this.isAssigned), "\n", "    orderComment: ");
        BuilderAppender.append(sb, toIndentedString(this.orderComment), "\n", "    orderIdHash: ");
        BuilderAppender.append(sb, toIndentedString(this.orderIdHash), "\n", "    orderOfferType: ");
        BuilderAppender.append(sb, toIndentedString(this.orderOfferType), "\n", "    orderOfferUuid: ");
        BuilderAppender.append(sb, toIndentedString(this.orderOfferUuid), "\n", "    orderOptions: ");
        BuilderAppender.append(sb, toIndentedString(this.orderOptions), "\n", "    pickupAddress: ");
        BuilderAppender.append(sb, toIndentedString(this.pickupAddress), "\n", "    preorderPickupDate: ");
        BuilderAppender.append(sb, toIndentedString(this.preorderPickupDate), "\n", "    timeToAcceptOffer: ");
        BuilderAppender.append(sb, toIndentedString(this.timeToAcceptOffer), "\n", "    waypoints: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(this.waypoints), "", "");
    }

    private String toIndentedString(Object o) {
        // Adds four spaces after every line break so nested multi-line output sits indented under
        // its label; null prints as the word null.
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }

    public OfferRequired waypoints(List<Waypoint> waypoints) {
        this.waypoints = waypoints;
        return this;
    }

    public int describeContents() {
        // Zero states that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * writeValue tags each value with its type so nulls, lists and nested objects can be restored.
     * The order must match the Parcel constructor's reads exactly, or values land in the wrong
     * fields. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.deliveryInfo);
        parcel.writeValue(this.destinationAddress);
        parcel.writeValue(this.isAssigned);
        parcel.writeValue(this.orderComment);
        parcel.writeValue(this.orderIdHash);
        parcel.writeValue(this.orderOfferType);
        parcel.writeValue(this.orderOfferUuid);
        parcel.writeValue(this.orderOptions);
        parcel.writeValue(this.pickupAddress);
        parcel.writeValue(this.preorderPickupDate);
        parcel.writeValue(this.timeToAcceptOffer);
        parcel.writeValue(this.waypoints);
    }

    /**
     * Android finds this static field by name when rebuilding instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<OfferRequired> CREATOR = new Creator<OfferRequired>() {
        public OfferRequired createFromParcel(Parcel parcel) {
            return new OfferRequired(parcel);
        }

        public OfferRequired[] newArray(int i) {
            return new OfferRequired[i];
        }
    };

    /**
     * Reads fields in the order writeToParcel wrote them. Nested model objects are read with their
     * own class's loader, while the strings, Boolean, Long and enum fields are read with a null
     * loader.
     */
    public OfferRequired(Parcel parcel) {
        this.deliveryInfo = (DeliveryInfo) parcel.readValue(DeliveryInfo.class.getClassLoader());
        this.destinationAddress = (OfferAddress) parcel.readValue(OfferAddress.class.getClassLoader());
        this.isAssigned = (Boolean) parcel.readValue(null);
        this.orderComment = (String) parcel.readValue(null);
        this.orderIdHash = (String) parcel.readValue(null);
        this.orderOfferType = (OrderOfferTypeEnum) parcel.readValue(null);
        this.orderOfferUuid = (String) parcel.readValue(null);
        this.orderOptions = (List) parcel.readValue(null);
        this.pickupAddress = (OfferAddress) parcel.readValue(OfferAddress.class.getClassLoader());
        this.preorderPickupDate = (String) parcel.readValue(null);
        this.timeToAcceptOffer = (Long) parcel.readValue(null);
        // A list written as null comes back as null here, replacing the empty default, so
        // addWaypointsItem would then throw.
        this.waypoints = (List) parcel.readValue(Waypoint.class.getClassLoader());
    }
}
