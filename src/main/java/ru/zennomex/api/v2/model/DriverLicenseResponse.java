/*
 * Holds a driver licence's number and category as two strings that Gson maps from the JSON keys
 * number and category. Both start as null until they are set, either through chained fluent
 * methods or void setters. equals, hashCode and toString all cover the same two fields.
 */
package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * DriverLicenseResponse
 */
public class DriverLicenseResponse {
    @SerializedName("number")
    private String number = null;

    @SerializedName("category")
    private String category = null;

    public DriverLicenseResponse category(String category) {
        this.category = category;
        return this;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Equal only when both objects are exactly DriverLicenseResponse (not a subclass) and both
     * fields match under Objects.equals, so two unset numbers count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DriverLicenseResponse driverLicenseResponse = (DriverLicenseResponse) o;
        return java.util.Objects.equals(this.number, driverLicenseResponse.number) &&
                java.util.Objects.equals(this.category, driverLicenseResponse.category);
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; nulls contribute 0 to the hash.
        return java.util.Objects.hash(number, category);
    }

    public DriverLicenseResponse number(String number) {
        this.number = number;
        return this;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Produces "    number: ..." and "    category: ..." lines, with null printed as the text
        // null and no newline after the last line.
        StringBuilder sb = new StringBuilder();
        sb.append("class DriverLicenseResponse {\n");

        sb.append("    number: ").append(toIndentedString(number)).append("\n");
        sb.append("    category: ").append(toIndentedString(category));
        return sb.toString();
    }

    /**
     * Returns "null" for a null value; otherwise indents each embedded newline by four spaces.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
