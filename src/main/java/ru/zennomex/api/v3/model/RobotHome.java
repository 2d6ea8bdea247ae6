/*
 * Holds the "home" part of RobotResponse: a nested RobotHomeAddress, an availability flag and a
 * rules string. Gson fills the fields from the keys "address", "available" and "rules", and any
 * key that is absent leaves its field null. Chained setters return this, so an instance can be
 * built in one expression.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.FieldAppender;

import text.Continuation2;

public class RobotHome {

    @SerializedName("address")
    private RobotHomeAddress address = null;

    @SerializedName("available")
    private Boolean available = null;

    @SerializedName("rules")
    private String rules = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public RobotHome address(RobotHomeAddress address) {
        this.address = address;
        return this;
    }

    public RobotHome available(Boolean available) {
        this.available = available;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        RobotHome other = (RobotHome) o;
        // All three fields must match, and null matches only null, so an instance without an
        // address never equals one that has one.
        return Objects.equals(this.address, other.address)
         && Objects.equals(this.available, other.available)
         && Objects.equals(this.rules, other.rules);
    }

    public RobotHomeAddress getAddress() {
        return this.address;
    }

    public String getRules() {
        return this.rules;
    }

    @Override
    public int hashCode() {
        // The order of fields here matches equals; reordering them changes hash values but keeps
        // them consistent with equals.
        return Objects.hash(new Object[]{this.address, this.available, this.rules});
    }

    public Boolean isAvailable() {
        return this.available;
    }

    public RobotHome rules(String rules) {
        this.rules = rules;
        return this;
    }

    public void setAddress(RobotHomeAddress address) {
        this.address = address;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class RobotHome {\n", "    address: ");
        // The nested address is indented by toIndentedString, so its own lines sit four spaces
        // deeper than this object's labels.
        FieldAppender.append(sb, this.toIndentedString(this.address), "\n", "    available: ");
        FieldAppender.append(sb, this.toIndentedString(this.available), "\n", "    rules: ");
        return Continuation2.finish(sb, this.toIndentedString(this.rules), "", "");
    }
}
