/*
 * Carries a destination address, a nullable availability flag and a rules string under the JSON
 * keys "address", "available" and "rules". Instances are filled through chaining setters that
 * return this or through void setters, and read back through getters. equals and hashCode cover
 * all three fields in the same order. toString nests the address object's own text one indent
 * level deeper.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.SectionAppender;

import text.Continuation2;

public class ResponseRobotDestination {
    @SerializedName("address")
    private RobotDestinationAddress address;

    /**
     * A Boolean rather than a boolean, so it stays null when the key is absent, which is distinct
     * from false; unboxing the null that isAvailable() can return throws NullPointerException.
     */
    @SerializedName("available")
    private Boolean available;

    @SerializedName("rules")
    private String rules;

    public ResponseRobotDestination() {
        this.address = null;
        this.available = null;
        this.rules = null;
    }

    /**
     * This matters here because the text of address can span several lines; each newline inside it
     * gains four spaces so it lines up under the "address:" label.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public ResponseRobotDestination address(RobotDestinationAddress address) {
        this.address = address;
        return this;
    }

    public ResponseRobotDestination available(Boolean available) {
        this.available = available;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Exact class comparison keeps equals symmetric; a subclass instance is never equal to
        // this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ResponseRobotDestination responseRobotDestination = (ResponseRobotDestination) obj;
        // Objects.equals treats two nulls as equal, so two freshly constructed instances compare
        // equal and also share the same hash.
        if (!Objects.equals(this.address, responseRobotDestination.address) || !Objects.equals(this.available, responseRobotDestination.available) || !Objects.equals(this.rules, responseRobotDestination.rules)) {
            result = false;
        }
        return result;
    }

    public RobotDestinationAddress getAddress() {
        return this.address;
    }

    public String getRules() {
        return this.rules;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.address, this.available, this.rules});
    }

    public Boolean isAvailable() {
        return this.available;
    }

    public ResponseRobotDestination rules(String rules) {
        this.rules = rules;
        return this;
    }

    public void setAddress(RobotDestinationAddress address) {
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
        // The literal pieces passed here spell a class header, then a "name: " label for each
        // field in declaration order, with each value run through toIndentedString.
        StringBuilder sb = f_2.a("class ResponseRobotDestination {\n", "    address: ");
        SectionAppender.append(sb, toIndentedString(this.address), "\n", "    available: ");
        SectionAppender.append(sb, toIndentedString(this.available), "\n", "    rules: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(this.rules), "", "");
    }
}
