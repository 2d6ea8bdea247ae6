/*
 * Groups eight nested objects from one JSON response, each under its own snake_case key, so Gson
 * can fill all of them in a single pass. Any section missing from the JSON stays null. equals,
 * hashCode and toString go through the sections one by one and call each nested type's own method,
 * so those types decide how sections compare and print. Values can be set through setters or
 * through chainable methods that return this.
 */
package ru.zennomex.api.v2.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class DalroMexResponse {
    /**
     * Each field is a nested object, so null here means the key was missing or explicitly null in
     * the JSON; callers must check before reading into it.
     */
    @SerializedName("earnings")
    private Earnings earnings = null;
    @SerializedName("earnings_dashboard")
    private EarningsDashboard earningsDashboard = null;
    @SerializedName("fuel")
    private Fuel fuel = null;
    @SerializedName("in_app_camera")
    private InAppCamera inAppCamera = null;
    @SerializedName("order_offer_show_landmarks")
    private OrderOfferShowLandmarks orderOfferShowLandmarks = null;
    @SerializedName("order_offer_show_time_to_destination")
    private OrderOfferShowTimeToDestination orderOfferShowTimeToDestination = null;
    @SerializedName("return_button")
    private ReturnButton returnButton = null;
    @SerializedName("upgrade_api_version")
    private UpgradeApiVersion upgradeApiVersion = null;

    /**
     * Chainable setter that returns this; for example, new DalroMexResponse().earnings(e).fuel(f)
     * sets two sections in one expression.
     */
    public DalroMexResponse earnings(Earnings earnings) {
        this.earnings = earnings;
        return this;
    }

    public DalroMexResponse earningsDashboard(EarningsDashboard earningsDashboard) {
        this.earningsDashboard = earningsDashboard;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DalroMexResponse dalroMexResponse = (DalroMexResponse) obj;
        // Compares upgradeApiVersion, fuel, earningsDashboard, earnings, returnButton, the two
        // order offer sections and then inAppCamera, stopping at the first mismatch; a section
        // whose type does not override equals is compared by identity.
        if (!Objects.equals(this.upgradeApiVersion, dalroMexResponse.upgradeApiVersion) || !Objects.equals(this.fuel, dalroMexResponse.fuel) || !Objects.equals(this.earningsDashboard, dalroMexResponse.earningsDashboard) || !Objects.equals(this.earnings, dalroMexResponse.earnings) || !Objects.equals(this.returnButton, dalroMexResponse.returnButton) || !Objects.equals(this.orderOfferShowLandmarks, dalroMexResponse.orderOfferShowLandmarks) || !Objects.equals(this.orderOfferShowTimeToDestination, dalroMexResponse.orderOfferShowTimeToDestination) || !Objects.equals(this.inAppCamera, dalroMexResponse.inAppCamera)) {
            return false;
        }
        return true;
    }

    public DalroMexResponse fuel(Fuel fuel) {
        this.fuel = fuel;
        return this;
    }

    public Earnings getEarnings() {
        return this.earnings;
    }

    public EarningsDashboard getEarningsDashboard() {
        return this.earningsDashboard;
    }

    public Fuel getFuel() {
        return this.fuel;
    }

    public InAppCamera getInAppCamera() {
        return this.inAppCamera;
    }

    public OrderOfferShowLandmarks getOrderOfferShowLandmarks() {
        return this.orderOfferShowLandmarks;
    }

    public OrderOfferShowTimeToDestination getOrderOfferShowTimeToDestination() {
        return this.orderOfferShowTimeToDestination;
    }

    public ReturnButton getReturnButton() {
        return this.returnButton;
    }

    public UpgradeApiVersion getUpgradeApiVersion() {
        return this.upgradeApiVersion;
    }

    public int hashCode() {
        // Uses the same eight fields as equals, so equal responses hash alike; each nested
        // hashCode feeds into the result, and a null section counts as 0.
        return Objects.hash(new Object[]{this.upgradeApiVersion, this.fuel, this.earningsDashboard, this.earnings, this.returnButton, this.orderOfferShowLandmarks, this.orderOfferShowTimeToDestination, this.inAppCamera});
    }

    public DalroMexResponse inAppCamera(InAppCamera inAppCamera) {
        this.inAppCamera = inAppCamera;
        return this;
    }

    public DalroMexResponse orderOfferShowLandmarks(OrderOfferShowLandmarks orderOfferShowLandmarks) {
        this.orderOfferShowLandmarks = orderOfferShowLandmarks;
        return this;
    }

    public DalroMexResponse orderOfferShowTimeToDestination(OrderOfferShowTimeToDestination orderOfferShowTimeToDestination) {
        this.orderOfferShowTimeToDestination = orderOfferShowTimeToDestination;
        return this;
    }

    public DalroMexResponse returnButton(ReturnButton returnButton) {
        this.returnButton = returnButton;
        return this;
    }

    public void setEarnings(Earnings earnings) {
        this.earnings = earnings;
    }

    public void setEarningsDashboard(EarningsDashboard earningsDashboard) {
        this.earningsDashboard = earningsDashboard;
    }

    public void setFuel(Fuel fuel) {
        this.fuel = fuel;
    }

    public void setInAppCamera(InAppCamera inAppCamera) {
        this.inAppCamera = inAppCamera;
    }

    public void setOrderOfferShowLandmarks(OrderOfferShowLandmarks orderOfferShowLandmarks) {
        this.orderOfferShowLandmarks = orderOfferShowLandmarks;
    }

    public void setOrderOfferShowTimeToDestination(OrderOfferShowTimeToDestination orderOfferShowTimeToDestination) {
        this.orderOfferShowTimeToDestination = orderOfferShowTimeToDestination;
    }

    public void setReturnButton(ReturnButton returnButton) {
        this.returnButton = returnButton;
    }

    public void setUpgradeApiVersion(UpgradeApiVersion upgradeApiVersion) {
        this.upgradeApiVersion = upgradeApiVersion;
    }

    /**
     * Puts each section's own toString under its label; toIndentedString shifts the nested lines
     * right by four spaces so they sit inside this block.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class DalroMexResponse {\n");
        stringBuilder.append("    upgradeApiVersion: ");
        stringBuilder.append(toIndentedString(this.upgradeApiVersion));
        stringBuilder.append("\n");
        stringBuilder.append("    fuel: ");
        stringBuilder.append(toIndentedString(this.fuel));
        stringBuilder.append("\n");
        stringBuilder.append("    earningsDashboard: ");
        stringBuilder.append(toIndentedString(this.earningsDashboard));
        stringBuilder.append("\n");
        stringBuilder.append("    earnings: ");
        stringBuilder.append(toIndentedString(this.earnings));
        stringBuilder.append("\n");
        stringBuilder.append("    returnButton: ");
        stringBuilder.append(toIndentedString(this.returnButton));
        stringBuilder.append("\n");
        stringBuilder.append("    orderOfferShowLandmarks: ");
        stringBuilder.append(toIndentedString(this.orderOfferShowLandmarks));
        stringBuilder.append("\n");
        stringBuilder.append("    orderOfferShowTimeToDestination: ");
        stringBuilder.append(toIndentedString(this.orderOfferShowTimeToDestination));
        stringBuilder.append("\n");
        stringBuilder.append("    inAppCamera: ");
        stringBuilder.append(toIndentedString(this.inAppCamera));
        return stringBuilder.toString();
    }

    /**
     * A null section prints as null; otherwise every line break in the section's text gets four
     * spaces after it, which indents a nested block one more level.
     */
    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Passing null clears the section, after which equals and hashCode treat it the same as a
     * section the JSON never sent.
     */
    public DalroMexResponse upgradeApiVersion(UpgradeApiVersion upgradeApiVersion) {
        this.upgradeApiVersion = upgradeApiVersion;
        return this;
    }
}
