/*
 * Holds one JSON object whose snake_case keys Gson maps onto the fourteen fields through
 * @SerializedName, with the nested objects kept as their own model types. Each field has a getter,
 * a void setter and a fluent setter that returns this, so calls can be chained as new
 * DorraTorResponse().idHash(h).comment(c). equals, hashCode and toString walk the same fourteen
 * fields in declaration order. The nested OptionsEnum and its Adapter turn the strings in the
 * options array into constants and back. All fields start null except options, which starts as an
 * empty list.
 */
package ru.zennomex.api.v3.model;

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

import strings.Continuation2;

import v1.BuilderAppender;

/**
 * Plain mutable holder with no validation: any field may be null, and no setter checks or copies
 * its argument.
 */
public class DorraTorResponse {
  @SerializedName("id_hash")
  private String idHash = null;

  @SerializedName("pickup_address")
  private DorraTorPickupAddress pickupAddress = null;

  @SerializedName("pickup_address_text")
  private String pickupAddressText = null;

  @SerializedName("distance_to_pickup_address")
  private DorraTorDistanceToPickupAddress distanceToPickupAddress = null;

  @SerializedName("destination_address_text")
  private String destinationAddressText = null;

  @SerializedName("expected_duration")
  private DorraTorExpectedDuration expectedDuration = null;

  @SerializedName("expected_distance")
  private DorraTorExpectedDistance expectedDistance = null;

  @SerializedName("waypoints")
  private DorraTorWaypoints waypoints = null;

  @SerializedName("comment")
  private String comment = null;

  /**
   * Starts as an empty ArrayList rather than null, so addOptionsItem works on a freshly built
   * object. Gson builds the object with the no-arg constructor, so this initial value stays when
   * the JSON has no "options" key.
   */
  @SerializedName("options")
  private List<OptionsEnum> options = new ArrayList<>();

  /**
   * Boxed Double, so "not set" is null rather than 0.0, and equals can tell the two apart.
   */
  @SerializedName("coefficient")
  private Double coefficient = null;

  @SerializedName("tariff")
  private DorraTorTariff tariff = null;

  @SerializedName("price")
  private DorraTorPrice price = null;

  @SerializedName("ride_booster")
  private DorraTorRideBooster rideBooster = null;

  /**
   * Shifts every line after the first four spaces to the right, so a nested object's multi-line
   * toString sits under its label. For example "a\nb" becomes "a\n    b". A null value prints as
   * the text "null" instead of throwing.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  /**
   * Appends to whatever list options currently holds. If options or setOptions was given null,
   * this throws NullPointerException.
   */
  public DorraTorResponse addOptionsItem(OptionsEnum optionsItem) {
    this.options.add(optionsItem);
    return this;
  }

  public DorraTorResponse coefficient(Double coefficient) {
    this.coefficient = coefficient;
    return this;
  }

  public DorraTorResponse comment(String comment) {
    this.comment = comment;
    return this;
  }

  public DorraTorResponse destinationAddressText(String destinationAddressText) {
    this.destinationAddressText = destinationAddressText;
    return this;
  }

  public DorraTorResponse distanceToPickupAddress(
      DorraTorDistanceToPickupAddress distanceToPickupAddress) {
    this.distanceToPickupAddress = distanceToPickupAddress;
    return this;
  }

  /**
   * Objects.equals lets two null fields count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Compares exact runtime classes, so an instance of a subclass is never equal to a
    // DorraTorResponse, even with the same field values.
    if (o == null || getClass() != o.getClass()) return false;
    DorraTorResponse dorraTorResponse = (DorraTorResponse) o;
    // The options lists are compared through their own equals. For the default ArrayList that is
    // element by element in order, so [ANIMAL, AIRPORT] and [AIRPORT, ANIMAL] differ.
    return Objects.equals(this.idHash, dorraTorResponse.idHash)
        && Objects.equals(this.pickupAddress, dorraTorResponse.pickupAddress)
        && Objects.equals(this.pickupAddressText, dorraTorResponse.pickupAddressText)
        && Objects.equals(this.distanceToPickupAddress, dorraTorResponse.distanceToPickupAddress)
        && Objects.equals(this.destinationAddressText, dorraTorResponse.destinationAddressText)
        && Objects.equals(this.expectedDuration, dorraTorResponse.expectedDuration)
        && Objects.equals(this.expectedDistance, dorraTorResponse.expectedDistance)
        && Objects.equals(this.waypoints, dorraTorResponse.waypoints)
        && Objects.equals(this.comment, dorraTorResponse.comment)
        && Objects.equals(this.options, dorraTorResponse.options)
        && Objects.equals(this.coefficient, dorraTorResponse.coefficient)
        && Objects.equals(this.tariff, dorraTorResponse.tariff)
        && Objects.equals(this.price, dorraTorResponse.price)
        && Objects.equals(this.rideBooster, dorraTorResponse.rideBooster);
  }

  public DorraTorResponse expectedDistance(DorraTorExpectedDistance expectedDistance) {
    this.expectedDistance = expectedDistance;
    return this;
  }

  public DorraTorResponse expectedDuration(DorraTorExpectedDuration expectedDuration) {
    this.expectedDuration = expectedDuration;
    return this;
  }

  public Double getCoefficient() {
    return coefficient;
  }

  public String getComment() {
    return comment;
  }

  public String getDestinationAddressText() {
    return destinationAddressText;
  }

  public DorraTorDistanceToPickupAddress getDistanceToPickupAddress() {
    return distanceToPickupAddress;
  }

  public DorraTorExpectedDistance getExpectedDistance() {
    return expectedDistance;
  }

  public DorraTorExpectedDuration getExpectedDuration() {
    return expectedDuration;
  }

  public String getIdHash() {
    return idHash;
  }

  /**
   * Returns the stored list itself, so adding to or clearing the returned list changes this object
   * and its equals and hashCode.
   */
  public List<OptionsEnum> getOptions() {
    return options;
  }

  public DorraTorPickupAddress getPickupAddress() {
    return pickupAddress;
  }

  public String getPickupAddressText() {
    return pickupAddressText;
  }

  public DorraTorPrice getPrice() {
    return price;
  }

  public DorraTorRideBooster getRideBooster() {
    return rideBooster;
  }

  public DorraTorTariff getTariff() {
    return tariff;
  }

  public DorraTorWaypoints getWaypoints() {
    return waypoints;
  }

  /**
   * Hashes exactly the fields that equals compares, so two equal objects get the same hash.
   * Changing a field after putting the object in a HashSet or HashMap key leaves it under its old
   * hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        idHash,
        pickupAddress,
        pickupAddressText,
        distanceToPickupAddress,
        destinationAddressText,
        expectedDuration,
        expectedDistance,
        waypoints,
        comment,
        options,
        coefficient,
        tariff,
        price,
        rideBooster);
  }

  public DorraTorResponse idHash(String idHash) {
    this.idHash = idHash;
    return this;
  }

  /**
   * Keeps the caller's list reference, not a copy, so later changes to that list show up here.
   */
  public DorraTorResponse options(List<OptionsEnum> options) {
    this.options = options;
    return this;
  }

  public DorraTorResponse pickupAddress(DorraTorPickupAddress pickupAddress) {
    this.pickupAddress = pickupAddress;
    return this;
  }

  public DorraTorResponse pickupAddressText(String pickupAddressText) {
    this.pickupAddressText = pickupAddressText;
    return this;
  }

  public DorraTorResponse price(DorraTorPrice price) {
    this.price = price;
    return this;
  }

  public DorraTorResponse rideBooster(DorraTorRideBooster rideBooster) {
    this.rideBooster = rideBooster;
    return this;
  }

  public void setCoefficient(Double coefficient) {
    this.coefficient = coefficient;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setDestinationAddressText(String destinationAddressText) {
    this.destinationAddressText = destinationAddressText;
  }

  public void setDistanceToPickupAddress(DorraTorDistanceToPickupAddress distanceToPickupAddress) {
    this.distanceToPickupAddress = distanceToPickupAddress;
  }

  public void setExpectedDistance(DorraTorExpectedDistance expectedDistance) {
    this.expectedDistance = expectedDistance;
  }

  public void setExpectedDuration(DorraTorExpectedDuration expectedDuration) {
    this.expectedDuration = expectedDuration;
  }

  public void setIdHash(String idHash) {
    this.idHash = idHash;
  }

  /**
   * Same as options: the list reference itself is stored, and null is accepted.
   */
  public void setOptions(List<OptionsEnum> options) {
    this.options = options;
  }

  public void setPickupAddress(DorraTorPickupAddress pickupAddress) {
    this.pickupAddress = pickupAddress;
  }

  public void setPickupAddressText(String pickupAddressText) {
    this.pickupAddressText = pickupAddressText;
  }

  public void setPrice(DorraTorPrice price) {
    this.price = price;
  }

  public void setRideBooster(DorraTorRideBooster rideBooster) {
    this.rideBooster = rideBooster;
  }

  public void setTariff(DorraTorTariff tariff) {
    this.tariff = tariff;
  }

  public void setWaypoints(DorraTorWaypoints waypoints) {
    this.waypoints = waypoints;
  }

  public DorraTorResponse tariff(DorraTorTariff tariff) {
    this.tariff = tariff;
    return this;
  }

  /**
   * Only for reading and logging. Gson uses the fields and their annotations, not this text.
   */
  @Override
  public String toString() {
    // Each label passed here and below names the field whose value comes next, in the same order
    // as the declarations. Each value goes through toIndentedString, so nested models are indented
    // and nulls print as "null".
    StringBuilder sb = f_2.a("class DorraTorResponse {\n", "    idHash: ");
    BuilderAppender.append(sb, toIndentedString(idHash), "\n", "    pickupAddress: ");
    BuilderAppender.append(sb, toIndentedString(pickupAddress), "\n", "    pickupAddressText: ");
    BuilderAppender.append(
        sb, toIndentedString(pickupAddressText), "\n", "    distanceToPickupAddress: ");
    BuilderAppender.append(
        sb, toIndentedString(distanceToPickupAddress), "\n", "    destinationAddressText: ");
    BuilderAppender.append(
        sb, toIndentedString(destinationAddressText), "\n", "    expectedDuration: ");
    BuilderAppender.append(sb, toIndentedString(expectedDuration), "\n", "    expectedDistance: ");
    BuilderAppender.append(sb, toIndentedString(expectedDistance), "\n", "    waypoints: ");
    BuilderAppender.append(sb, toIndentedString(waypoints), "\n", "    comment: ");
    BuilderAppender.append(sb, toIndentedString(comment), "\n", "    options: ");
    BuilderAppender.append(sb, toIndentedString(options), "\n", "    coefficient: ");
    BuilderAppender.append(sb, toIndentedString(coefficient), "\n", "    tariff: ");
    BuilderAppender.append(sb, toIndentedString(tariff), "\n", "    price: ");
    BuilderAppender.append(sb, toIndentedString(price), "\n", "    rideBooster: ");
    // rideBooster is the last field, so no label follows its value.
    return Continuation2.finish(sb, toIndentedString(rideBooster), "", "");
  }

  public DorraTorResponse waypoints(DorraTorWaypoints waypoints) {
    this.waypoints = waypoints;
    return this;
  }

  /**
   * Gson reads and writes these constants through the Adapter named here, using the value strings
   * rather than relying on the constant names.
   */
  @JsonAdapter(OptionsEnum.Adapter.class)
  public enum OptionsEnum {
    PAYMENT_METHOD_CASH("PAYMENT_METHOD_CASH"),

    PAYMENT_METHOD_CARD("PAYMENT_METHOD_CARD"),

    ANIMAL("ANIMAL"),

    BABY_SEAT("BABY_SEAT"),

    NO_SMOKING_DRIVER("NO_SMOKING_DRIVER"),

    DEDICATED_LINE_ALLOWED("DEDICATED_LINE_ALLOWED"),

    SKI_TRANSPORTATION("SKI_TRANSPORTATION"),

    AIRPORT("AIRPORT");

    /**
     * The exact JSON string for the constant. Here it matches the constant name, but lookups go
     * through this field, not name().
     */
    private String value;

    OptionsEnum(String value) {
      this.value = value;
    }

    /**
     * Linear search over all eight constants with a case-sensitive match. For example "AIRPORT"
     * gives AIRPORT, while "airport", an unknown string or null gives null instead of an
     * exception.
     */
    public static OptionsEnum fromValue(String text) {
      for (OptionsEnum b : OptionsEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public String getValue() {
      return value;
    }

    /**
     * Returns the JSON value, so an options list prints as the wire strings.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Converts between a JSON string and a constant, using value in both directions.
     */
    public static class Adapter extends TypeAdapter<OptionsEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final OptionsEnum enumeration)
          throws IOException {
        // Writes the value string. A null constant would throw NullPointerException at getValue.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public OptionsEnum read(final JsonReader jsonReader) throws IOException {
        // Expects a JSON string token at the reader's current position.
        String value = jsonReader.nextString();
        // An unrecognized string is returned as null, so deserialization does not fail. Inside the
        // options array it becomes a null element of the list.
        return OptionsEnum.fromValue(String.valueOf(value));
      }
    }
  }
}
