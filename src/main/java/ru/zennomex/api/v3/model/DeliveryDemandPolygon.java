/*
 * Models one polygon as an ordered list of coordinate entries plus a properties object, both
 * filled by Gson from the annotated keys. The coordinates can be replaced as a whole list or
 * appended one by one. Because both parts are nested objects, equality, hashing and the text form
 * rely on DeliveryPolygonCoordinates and DeliveryDemandPolygonProperties for their parts.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.StringAppender;

import format.Continuation2;

public class DeliveryDemandPolygon {
    @SerializedName("coordinates")
    private List<DeliveryPolygonCoordinates> coordinates = null;

    @SerializedName("properties")
    private DeliveryDemandPolygonProperties properties = null;

    private String toIndentedString(Object o) {
        if (o == null)
            return "null";
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list lazily on the first append. Once a list exists, including one passed in by
     * the caller, entries are added to that same object.
     */
    public DeliveryDemandPolygon addCoordinatesItem(DeliveryPolygonCoordinates coordinates) {
        if (this.coordinates == null)
            this.coordinates = new ArrayList<>();
        this.coordinates.add(coordinates);
        return this;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public DeliveryDemandPolygon coordinates(List<DeliveryPolygonCoordinates> coordinates) {
        this.coordinates = coordinates;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        DeliveryDemandPolygon deliveryDemandPolygon = (DeliveryDemandPolygon) o;
        // List comparison depends on order: the same points in a different order make two polygons
        // unequal.
        boolean same = Objects.equals(this.coordinates, deliveryDemandPolygon.coordinates);
        if (same) {
            boolean sameProperties = Objects.equals(this.properties, deliveryDemandPolygon.properties);
            // Yields true only when the properties also match; a null on both sides counts as a
            // match.
            return sameProperties ? result : false;
        }
        return false;
    }

    public List<DeliveryPolygonCoordinates> getCoordinates() {
        return this.coordinates;
    }

    public DeliveryDemandPolygonProperties getProperties() {
        return this.properties;
    }

    @Override
    public int hashCode() {
        // Hashes the list and the properties object, the same two parts that equals compares.
        return Objects.hash(this.coordinates, this.properties);
    }

    public DeliveryDemandPolygon properties(DeliveryDemandPolygonProperties properties) {
        this.properties = properties;
        return this;
    }

    public void setCoordinates(List<DeliveryPolygonCoordinates> coordinates) {
        this.coordinates = coordinates;
    }

    public void setProperties(DeliveryDemandPolygonProperties properties) {
        this.properties = properties;
    }

    @Override
    public String toString() {
        // The list's text and the nested properties' text are indented under their labels, so
        // multi-line output stays aligned.
        StringBuilder stringBuilder = f_2.a("class DeliveryDemandPolygon {\n", "    coordinates: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.coordinates), "\n", "    properties: ");
        return Continuation2.appendAndBuild(stringBuilder, toIndentedString(this.properties), "", "");
    }
}
