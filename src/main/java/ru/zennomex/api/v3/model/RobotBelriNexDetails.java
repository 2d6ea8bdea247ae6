/*
 * Holds the details of a "port_queue" entry, namely a list of BelriNexBucketPosition items, a port
 * name and a position text, all read by Gson under their snake_case keys. The list starts as null
 * and is only created when addBucketsItem is first called. buckets(...) and setBuckets(...)
 * instead replace it with the caller's list. equals, hashCode and toString all walk the same three
 * fields in declaration order.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.FieldAppender;

import text.Continuation2;

public class RobotBelriNexDetails {

    @SerializedName("buckets")
    private List<BelriNexBucketPosition> buckets = null;

    @SerializedName("port_name")
    private String portName = null;

    @SerializedName("position_text")
    private String positionText = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on first use, so calling this on a fresh instance yields a one-element
     * list. If a list was assigned earlier, the item is appended to that same list object, and the
     * list must then accept add.
     */
    public RobotBelriNexDetails addBucketsItem(BelriNexBucketPosition bucketsItem) {
        if (this.buckets == null) {
            this.buckets = new ArrayList<>();
        }
        this.buckets.add(bucketsItem);
        return this;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show up here and the
     * other way round; passing null resets the field to its empty state.
     */
    public RobotBelriNexDetails buckets(List<BelriNexBucketPosition> buckets) {
        this.buckets = buckets;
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
        RobotBelriNexDetails other = (RobotBelriNexDetails) o;
        // List equality is element by element in order, so the same buckets in a different order
        // make two instances unequal.
        return Objects.equals(this.buckets, other.buckets)
         && Objects.equals(this.portName, other.portName)
         && Objects.equals(this.positionText, other.positionText);
    }

    public List<BelriNexBucketPosition> getBuckets() {
        return this.buckets;
    }

    public String getPortName() {
        return this.portName;
    }

    public String getPositionText() {
        return this.positionText;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.buckets, this.portName, this.positionText});
    }

    public RobotBelriNexDetails portName(String portName) {
        this.portName = portName;
        return this;
    }

    public RobotBelriNexDetails positionText(String positionText) {
        this.positionText = positionText;
        return this;
    }

    public void setBuckets(List<BelriNexBucketPosition> buckets) {
        this.buckets = buckets;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setPositionText(String positionText) {
        this.positionText = positionText;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString after the indenting pass, and a null list
        // prints as "null".
        StringBuilder sb = f_2.a("class RobotBelriNexDetails {\n", "    buckets: ");
        FieldAppender.append(sb, this.toIndentedString(this.buckets), "\n", "    portName: ");
        FieldAppender.append(sb, this.toIndentedString(this.portName), "\n", "    positionText: ");
        return Continuation2.finish(sb, this.toIndentedString(this.positionText), "", "");
    }
}
