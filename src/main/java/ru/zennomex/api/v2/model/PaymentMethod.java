/*
 * Holds four nullable Boolean payment flags read from JSON: no_select, cash, no_cash and
 * can_switch. Each flag has an is-getter, a setter and a chainable method that returns this.
 * equals, hashCode and toString all cover the four flags in one order.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.BuilderAppender;

import strings.Continuation2;

public class PaymentMethod {
    /**
     * The class sets no rule between the flags: cash and noCash can both be true, both be false or
     * both be null.
     */
    @SerializedName("no_select")
    private Boolean noSelect = null;

    @SerializedName("cash")
    private Boolean cash = null;

    @SerializedName("no_cash")
    private Boolean noCash = null;

    @SerializedName("can_switch")
    private Boolean canSwitch = null;

    public PaymentMethod canSwitch(Boolean canSwitch) {
        this.canSwitch = canSwitch;
        return this;
    }

    public PaymentMethod cash(Boolean cash) {
        this.cash = cash;
        return this;
    }

    /**
     * Is-getters return the boxed value, so a condition like if (method.isCash()) throws
     * NullPointerException when the flag was absent from the JSON. Boolean.TRUE.equals(...) treats
     * null as false instead.
     */
    public Boolean isCanSwitch() {
        return this.canSwitch;
    }

    public Boolean isCash() {
        return this.cash;
    }

    public Boolean isNoCash() {
        return this.noCash;
    }

    public Boolean isNoSelect() {
        return this.noSelect;
    }

    public PaymentMethod noCash(Boolean noCash) {
        this.noCash = noCash;
        return this;
    }

    public PaymentMethod noSelect(Boolean noSelect) {
        this.noSelect = noSelect;
        return this;
    }

    public void setCanSwitch(Boolean canSwitch) {
        this.canSwitch = canSwitch;
    }

    public void setCash(Boolean cash) {
        this.cash = cash;
    }

    public void setNoCash(Boolean noCash) {
        this.noCash = noCash;
    }

    public void setNoSelect(Boolean noSelect) {
        this.noSelect = noSelect;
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
        PaymentMethod paymentMethod = (PaymentMethod) o;
        // Two methods are equal only when every flag matches, and null matches only null, so a
        // null flag on one side and a false flag on the other make them differ.
        if (!(Objects.equals(this.noSelect, paymentMethod.noSelect) && Objects.equals(this.cash, paymentMethod.cash) && Objects.equals(this.noCash, paymentMethod.noCash) && Objects.equals(this.canSwitch, paymentMethod.canSwitch))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.noSelect, this.cash, this.noCash, this.canSwitch});
    }

    @Override
    public String toString() {
        StringBuilder builder = f_2.a("class PaymentMethod {\n", "    noSelect: ");
        BuilderAppender.append(builder, toIndentedString(this.noSelect), "\n", "    cash: ");
        BuilderAppender.append(builder, toIndentedString(this.cash), "\n", "    noCash: ");
        BuilderAppender.append(builder, toIndentedString(this.noCash), "\n", "    canSwitch: ");
        return Continuation2.appendAndBuild(builder, toIndentedString(this.canSwitch), "", "");
    }

    /**
     * A Boolean's text has no newline, so for these fields this only turns null into the text
     * null.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
