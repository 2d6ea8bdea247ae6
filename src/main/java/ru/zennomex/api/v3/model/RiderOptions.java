/*
 * Describes a ride's optional features: seven nullable Boolean options and a nullable luggage
 * count, each read by Gson from its snake_case key. There is no explicit constructor; the field
 * initializers leave every option unset. Each field has a getter, a void setter and a chaining
 * setter returning this. equals and hashCode cover all eight fields. toString lists the fields in
 * declaration order.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.SectionAppender;

import text.Continuation2;

public class RiderOptions {
    /**
     * The explicit "= null" matches the default for reference fields, so the implicit no-argument
     * constructor yields an instance with every option unset.
     */
    @SerializedName("baby_seat")
    private Boolean babySeat = null;

    @SerializedName("bus_line")
    private Boolean busLine = null;

    @SerializedName("conditioner")
    private Boolean conditioner = null;

    /**
     * A Long, not a long, so a missing count stays null instead of 0; there is no range check, so
     * negative values are stored as given, and unboxing a null into long throws
     * NullPointerException.
     */
    @SerializedName("luggage_counter")
    private Long luggageCounter = null;

    @SerializedName("need_check")
    private Boolean needCheck = null;

    @SerializedName("smoking_salon")
    private Boolean smokingSalon = null;

    @SerializedName("wifi")
    private Boolean wifi = null;

    @SerializedName("with_animal")
    private Boolean withAnimal = null;

    /**
     * All fields here are Boolean or Long, whose text has no newlines, so this effectively only
     * maps null to "null".
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public RiderOptions babySeat(Boolean babySeat) {
        this.babySeat = babySeat;
        return this;
    }

    public RiderOptions busLine(Boolean busLine) {
        this.busLine = busLine;
        return this;
    }

    public RiderOptions conditioner(Boolean conditioner) {
        this.conditioner = conditioner;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Exact class comparison: a subclass instance is never equal to a RiderOptions.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RiderOptions riderOptions = (RiderOptions) obj;
        // All eight fields must match. Long values are compared with equals rather than ==, so two
        // separately boxed counts of 500 are still equal.
        if (!Objects.equals(this.babySeat, riderOptions.babySeat) || !Objects.equals(this.busLine, riderOptions.busLine) || !Objects.equals(this.conditioner, riderOptions.conditioner) || !Objects.equals(this.luggageCounter, riderOptions.luggageCounter) || !Objects.equals(this.needCheck, riderOptions.needCheck) || !Objects.equals(this.smokingSalon, riderOptions.smokingSalon) || !Objects.equals(this.wifi, riderOptions.wifi) || !Objects.equals(this.withAnimal, riderOptions.withAnimal)) {
            result = false;
        }
        return result;
    }

    public Long getLuggageCounter() {
        return this.luggageCounter;
    }

    @Override
    public int hashCode() {
        // The hash covers all eight fields in the same order as equals; with every field null the
        // result is 31 to the eighth power wrapped to int, so all unset instances share one hash.
        return Objects.hash(new Object[]{this.babySeat, this.busLine, this.conditioner, this.luggageCounter, this.needCheck, this.smokingSalon, this.wifi, this.withAnimal});
    }

    /**
     * Like every is-getter here, this returns the nullable Boolean itself, so null means the
     * option was not given rather than that it is off.
     */
    public Boolean isBabySeat() {
        return this.babySeat;
    }

    public Boolean isBusLine() {
        return this.busLine;
    }

    public Boolean isConditioner() {
        return this.conditioner;
    }

    public Boolean isNeedCheck() {
        return this.needCheck;
    }

    public Boolean isSmokingSalon() {
        return this.smokingSalon;
    }

    public Boolean isWifi() {
        return this.wifi;
    }

    public Boolean isWithAnimal() {
        return this.withAnimal;
    }

    /**
     * Chaining setter: it stores the count, which may be null, and returns this so further options
     * can be set in the same expression.
     */
    public RiderOptions luggageCounter(Long luggageCounter) {
        this.luggageCounter = luggageCounter;
        return this;
    }

    public RiderOptions needCheck(Boolean needCheck) {
        this.needCheck = needCheck;
        return this;
    }

    public void setBabySeat(Boolean babySeat) {
        this.babySeat = babySeat;
    }

    public void setBusLine(Boolean busLine) {
        this.busLine = busLine;
    }

    public void setConditioner(Boolean conditioner) {
        this.conditioner = conditioner;
    }

    /**
     * Accepts null, which puts the count back into the unset state.
     */
    public void setLuggageCounter(Long luggageCounter) {
        this.luggageCounter = luggageCounter;
    }

    public void setNeedCheck(Boolean needCheck) {
        this.needCheck = needCheck;
    }

    public void setSmokingSalon(Boolean smokingSalon) {
        this.smokingSalon = smokingSalon;
    }

    public void setWifi(Boolean wifi) {
        this.wifi = wifi;
    }

    public void setWithAnimal(Boolean withAnimal) {
        this.withAnimal = withAnimal;
    }

    /**
     * Chaining and void setters assign the same field, so it does not matter which form was used
     * last.
     */
    public RiderOptions smokingSalon(Boolean smokingSalon) {
        this.smokingSalon = smokingSalon;
        return this;
    }

    @Override
    public String toString() {
        // Each value passes through toIndentedString, so an unset option appears as the text
        // "null" next to its label.
        StringBuilder sb = f_2.a("class RiderOptions {\n", "    babySeat: ");
        SectionAppender.append(sb, toIndentedString(this.babySeat), "\n", "    busLine: ");
        SectionAppender.append(sb, toIndentedString(this.busLine), "\n", "    conditioner: ");
        SectionAppender.append(sb, toIndentedString(this.conditioner), "\n", "    luggageCounter: ");
        SectionAppender.append(sb, toIndentedString(this.luggageCounter), "\n", "    needCheck: ");
        SectionAppender.append(sb, toIndentedString(this.needCheck), "\n", "    smokingSalon: ");
        SectionAppender.append(sb, toIndentedString(this.smokingSalon), "\n", "    wifi: ");
        SectionAppender.append(sb, toIndentedString(this.wifi), "\n", "    withAnimal: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(this.withAnimal), "", "");
    }

    /**
     * Chaining setter for the wifi flag; it stores null as readily as true or false.
     */
    public RiderOptions wifi(Boolean wifi) {
        this.wifi = wifi;
        return this;
    }

    public RiderOptions withAnimal(Boolean withAnimal) {
        this.withAnimal = withAnimal;
        return this;
    }
}
