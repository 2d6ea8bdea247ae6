/*
 * Groups a list of DeliveryDemandPolygon objects with a hash string and a zIndex number, all
 * filled by Gson from the annotated keys. Polygons can be supplied as a whole list or appended one
 * at a time, with the list created on the first append. equals, hashCode and toString cover hash,
 * zIndex and polygons in that order, and each nested polygon uses its own methods.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.StringAppender;

import format.Continuation2;

public class DeliveryPolygons {
    @SerializedName("hash")
    private String hash = null;

    /**
     * Boxed Double, so equals uses Double.equals: NaN equals NaN, while 0.0 and -0.0 are not
     * equal.
     */
    @SerializedName("zIndex")
    private Double zIndex = null;

    @SerializedName("polygons")
    private List<DeliveryDemandPolygon> polygons = null;

    private String toIndentedString(Object o) {
        if (o == null)
            return "null";
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList only when none exists yet; otherwise it appends to the list already
     * held, even one that came from polygons or setPolygons.
     */
    public DeliveryPolygons addPolygonsItem(DeliveryDemandPolygon polygon) {
        if (this.polygons == null)
            this.polygons = new ArrayList<>();
        this.polygons.add(polygon);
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
        DeliveryPolygons deliveryPolygons = (DeliveryPolygons) o;
        boolean same = Objects.equals(this.hash, deliveryPolygons.hash);
        if (same) {
            // Reached only when the hash strings match; the zIndex check then decides whether the
            // polygon lists are compared at all.
            same = Objects.equals(this.zIndex, deliveryPolygons.zIndex);
            if (same) {
                boolean samePolygons = Objects.equals(this.polygons, deliveryPolygons.polygons);
                if (!samePolygons)
                    result = false;
                return result;
            }
        }
        return false;
    }

    public String getHash() {
        return this.hash;
    }

    public List<DeliveryDemandPolygon> getPolygons() {
        return this.polygons;
    }

    public Double getZIndex() {
        return this.zIndex;
    }

    public DeliveryPolygons hash(String hash) {
        this.hash = hash;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal groups hash alike.
        return Objects.hash(this.hash, this.zIndex, this.polygons);
    }

    /**
     * Stores the given list reference itself, so the caller and this object share one list.
     */
    public DeliveryPolygons polygons(List<DeliveryDemandPolygon> polygons) {
        this.polygons = polygons;
        return this;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setPolygons(List<DeliveryDemandPolygon> polygons) {
        this.polygons = polygons;
    }

    public void setZIndex(Double zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = f_2.a("class DeliveryPolygons {\n", "    hash: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.hash), "\n", "    zIndex: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.zIndex), "\n", "    polygons: ");
        return Continuation2.appendAndBuild(stringBuilder, toIndentedString(this.polygons), "", "");
    }

    /**
     * Chaining form of setZIndex that returns this.
     */
    public DeliveryPolygons zIndex(Double zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
