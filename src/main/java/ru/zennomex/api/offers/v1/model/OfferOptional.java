/*
 * Holds the optional part of an offer as a mutable bean that Gson fills from JSON and Android
 * passes between components as a Parcelable. Each field maps to a JSON key through its annotation.
 * Fluent methods set a field and return this for chaining, and plain setters do the same without
 * chaining. equals, hashCode, toString and the parcel code all cover the same nine fields.
 * writeToParcel and the Parcel constructor must keep those fields in one shared order.
 */
package ru.zennomex.api.offers.v1.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.f_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.BuilderAppender;

import strings.Continuation2;

public class OfferOptional implements Parcelable {
    @SerializedName("cancel_reasons")
    private List<CancelReason> cancelReasons = new ArrayList();
    @SerializedName("coefficient")
    private BigDecimal coefficient = null;
    @SerializedName("distance_to_pickup_address")
    private String distanceToPickupAddress = null;
    @SerializedName("expected_duration")
    private String expectedDuration = null;
    @SerializedName("motivation_change")
    private MotivationChange motivationChange = null;
    @SerializedName("order_offer_boosters")
    private List<Booster> orderOfferBoosters = new ArrayList();
    @SerializedName("serve_extra_payments")
    private Long serveExtraPayments = null;
    @SerializedName("time_to_pickup_address")
    private String timeToPickupAddress = null;
    @SerializedName("ride_booster")
    private RideBooster rideBooster = null;

    public OfferOptional() {}

    /**
     * Appends to the current list and returns this. If the list was replaced with null through
     * cancelReasons or setCancelReasons, this throws NullPointerException.
     */
    public OfferOptional addCancelReasonsItem(CancelReason cancelReasonsItem) {
        this.cancelReasons.add(cancelReasonsItem);
        return this;
    }

    public OfferOptional addOrderOfferBoostersItem(Booster orderOfferBoostersItem) {
        this.orderOfferBoosters.add(orderOfferBoostersItem);
        return this;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes by the caller show
     * through getCancelReasons.
     */
    public OfferOptional cancelReasons(List<CancelReason> cancelReasons) {
        this.cancelReasons = cancelReasons;
        return this;
    }

    public OfferOptional coefficient(BigDecimal coefficient) {
        this.coefficient = coefficient;
        return this;
    }

    public OfferOptional distanceToPickupAddress(String distanceToPickupAddress) {
        this.distanceToPickupAddress = distanceToPickupAddress;
        return this;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals an OfferOptional,
        // even with the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OfferOptional offerOptional = (OfferOptional) o;
        // Objects.equals treats two nulls as equal, so two fresh instances compare equal. Lists
        // compare element by element in order.
        if (Objects.equals(this.cancelReasons, offerOptional.cancelReasons) && Objects.equals(this.coefficient, offerOptional.coefficient) && Objects.equals(this.distanceToPickupAddress, offerOptional.distanceToPickupAddress) && Objects.equals(this.expectedDuration, offerOptional.expectedDuration) && Objects.equals(this.motivationChange, offerOptional.motivationChange) && Objects.equals(this.orderOfferBoosters, offerOptional.orderOfferBoosters) && Objects.equals(this.serveExtraPayments, offerOptional.serveExtraPayments) && Objects.equals(this.timeToPickupAddress, offerOptional.timeToPickupAddress) && Objects.equals(this.rideBooster, offerOptional.rideBooster)) {
            return true;
        }
        return false;
    }

    public OfferOptional expectedDuration(String expectedDuration) {
        this.expectedDuration = expectedDuration;
        return this;
    }

    public List<CancelReason> getCancelReasons() {
        return this.cancelReasons;
    }

    public BigDecimal getCoefficient() {
        return this.coefficient;
    }

    public String getDistanceToPickupAddress() {
        return this.distanceToPickupAddress;
    }

    public String getExpectedDuration() {
        return this.expectedDuration;
    }

    public MotivationChange getMotivationChange() {
        return this.motivationChange;
    }

    public List<Booster> getOrderOfferBoosters() {
        return this.orderOfferBoosters;
    }

    public RideBooster getRideBooster() {
        return this.rideBooster;
    }

    public Long getServeExtraPayments() {
        return this.serveExtraPayments;
    }

    public String getTimeToPickupAddress() {
        return this.timeToPickupAddress;
    }

    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects get equal hashes.
        // Changing a field after using the object as a HashSet entry or HashMap key makes it
        // unfindable there.
        return Objects.hash(this.cancelReasons, this.coefficient, this.distanceToPickupAddress, this.expectedDuration, this.motivationChange, this.orderOfferBoosters, this.serveExtraPayments, this.timeToPickupAddress, this.rideBooster);
    }

    public OfferOptional motivationChange(MotivationChange motivationChange) {
        this.motivationChange = motivationChange;
        return this;
    }

    public OfferOptional orderOfferBoosters(List<Booster> orderOfferBoosters) {
        this.orderOfferBoosters = orderOfferBoosters;
        return this;
    }

    public OfferOptional rideBooster(RideBooster rideBooster) {
        this.rideBooster = rideBooster;
        return this;
    }

    public OfferOptional serveExtraPayments(Long serveExtraPayments) {
        this.serveExtraPayments = serveExtraPayments;
        return this;
    }

    public void setCancelReasons(List<CancelReason> cancelReasons) {
        this.cancelReasons = cancelReasons;
    }

    public void setCoefficient(BigDecimal coefficient) {
        this.coefficient = coefficient;
    }

    public void setDistanceToPickupAddress(String distanceToPickupAddress) {
        this.distanceToPickupAddress = distanceToPickupAddress;
    }

    public void setExpectedDuration(String expectedDuration) {
        this.expectedDuration = expectedDuration;
    }

    public void setMotivationChange(MotivationChange motivationChange) {
        this.motivationChange = motivationChange;
    }

    public void setOrderOfferBoosters(List<Booster> orderOfferBoosters) {
        this.orderOfferBoosters = orderOfferBoosters;
    }

    public void setRideBooster(RideBooster rideBooster) {
        this.rideBooster = rideBooster;
    }

    public void setServeExtraPayments(Long serveExtraPayments) {
        this.serveExtraPayments = serveExtraPayments;
    }

    public void setTimeToPickupAddress(String timeToPickupAddress) {
        this.timeToPickupAddress = timeToPickupAddress;
    }

    public OfferOptional timeToPickupAddress(String timeToPickupAddress) {
        this.timeToPickupAddress = timeToPickupAddress;
        return this;
    }

    public String toString() {
        // Builds a multi-line text form. Each following call passes one field's indented value, a
        // line break and the label of the next field, and the last call adds rideBooster.
        StringBuilder sb = f_2.a("class OfferOptional {\n", "    cancelReasons: ");
        BuilderAppender.append(sb, toIndentedString(this.cancelReasons), "\n", "    coefficient: ");
        BuilderAppender.append(sb, toIndentedString(this.coefficient), "\n", "    distanceToPickupAddress: ");
        BuilderAppender.append(sb, toIndentedString(this.distanceToPickupAddress), "\n", "    expectedDuration: ");
        BuilderAppender.append(sb, toIndentedString(this.expectedDuration), "\n", "    motivationChange: ");
        BuilderAppender.append(sb, toIndentedString(this.motivationChange), "\n", "    orderOfferBoosters: ");
        BuilderAppender.append(sb, toIndentedString(this.orderOfferBoosters), "\n", "    serveExtraPayments: ");
        BuilderAppender.append(sb, toIndentedString(this.serveExtraPayments), "\n", "    timeToPickupAddress: ");
        BuilderAppender.append(sb, toIndentedString(this.timeToPickupAddress), "\n", "    rideBooster: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(this.rideBooster), "", "");
    }

    private String toIndentedString(Object o) {
        // Indents nested multi-line output by four spaces after every line break. For example, a
        // value printing as lines a and b comes out as a, a line break, four spaces and b. Null
        // yields the word null.
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }

    public int describeContents() {
        // Zero states that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Uses writeValue, which writes a type tag before each value, so nulls, lists and nested
     * Parcelable objects can be restored. The order here must match the reads in the Parcel
     * constructor exactly, or values land in the wrong fields. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.cancelReasons);
        parcel.writeValue(this.coefficient);
        parcel.writeValue(this.distanceToPickupAddress);
        parcel.writeValue(this.expectedDuration);
        parcel.writeValue(this.motivationChange);
        parcel.writeValue(this.orderOfferBoosters);
        parcel.writeValue(this.serveExtraPayments);
        parcel.writeValue(this.timeToPickupAddress);
        parcel.writeValue(this.rideBooster);
    }

    /**
     * Android finds this static field by name to rebuild instances. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<OfferOptional> CREATOR = new Creator<OfferOptional>() {
        public OfferOptional createFromParcel(Parcel in) {
            return new OfferOptional(in);
        }

        public OfferOptional[] newArray(int size) {
            return new OfferOptional[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel wrote them. The class loaders let readValue find the
     * model classes of nested values, while String and Long need none. A list written as null
     * comes back as null, replacing the empty default.
     */
    public OfferOptional(Parcel in) {
        this.cancelReasons = (List) in.readValue(CancelReason.class.getClassLoader());
        this.coefficient = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.distanceToPickupAddress = (String) in.readValue(null);
        this.expectedDuration = (String) in.readValue(null);
        this.motivationChange = (MotivationChange) in.readValue(MotivationChange.class.getClassLoader());
        this.orderOfferBoosters = (List) in.readValue(Booster.class.getClassLoader());
        this.serveExtraPayments = (Long) in.readValue(null);
        this.timeToPickupAddress = (String) in.readValue(null);
        this.rideBooster = (RideBooster) in.readValue(RideBooster.class.getClassLoader());
    }
}
