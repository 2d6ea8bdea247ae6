/*
 * Holds a geometry read from JSON as a type string and coordinates nested four lists deep, with
 * BigDecimal numbers at the innermost level. Unlike the other models here, coordinates starts as
 * an empty ArrayList, so addCoordinatesItem appends without a null check. equals, hashCode and
 * toString use both fields.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.StringFieldAppender;

import strings.Continuation2;

public class FeatureGeometry {

    @SerializedName("type")
    private String type = null;
    /**
     * BigDecimal keeps each number's decimal digits exactly as parsed, without binary
     * floating-point rounding. Two new instances are equal because both lists start empty.
     */
    @SerializedName("coordinates")
    private List<List<List<List<BigDecimal>>>> coordinates = new ArrayList();

    private String toIndentedString(Object object) {
        return object == null ? "null" : object.toString().replace("\n", "\n    ");
    }

    /**
     * Appends one item at the outermost level, a List<List<List<BigDecimal>>>. After
     * coordinates(null) or setCoordinates(null) there is no list, and this call throws
     * NullPointerException.
     */
    public FeatureGeometry addCoordinatesItem(List<List<List<BigDecimal>>> coordinatesItem) {
        this.coordinates.add(coordinatesItem);
        return this;
    }

    public FeatureGeometry coordinates(List<List<List<List<BigDecimal>>>> coordinates) {
        this.coordinates = coordinates;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            FeatureGeometry featureGeometry = (FeatureGeometry) o;
            // Lists are compared element by element at every level, and BigDecimal.equals also
            // compares scale, so 1.0 against 1.00 makes the coordinates unequal.
            return Objects.equals(this.type, featureGeometry.type) && Objects.equals(this.coordinates, featureGeometry.coordinates);
        } else {
            return false;
        }
    }

    public List<List<List<List<BigDecimal>>>> getCoordinates() {
        return this.coordinates;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.coordinates);
    }

    public void setCoordinates(List<List<List<List<BigDecimal>>>> coordinates) {
        this.coordinates = coordinates;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class FeatureGeometry {\n", "    type: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.type), "\n", "    coordinates: ");
        return Continuation2.build(sb, this.toIndentedString(this.coordinates), "", "");
    }

    public FeatureGeometry type(String type) {
        this.type = type;
        return this;
    }
}
