/*
 * Pairs a destination hash id with an order hash id, both strings that Gson maps from their JSON
 * keys and leaves null when absent. Either value can be set by a chaining method or a setter.
 * equals, hashCode and toString all use the destination id first and the order id second.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.StringAppender;

import format.Continuation2;

public class DestinationCompleted {
    @SerializedName("destination_hash_id")
    private String destinationHashId = null;

    @SerializedName("order_hash_id")
    private String orderHashId = null;

    /**
     * Turns null into "null" and indents continued lines by four spaces.
     */
    private String toIndentedString(Object o) {
        if (o == null)
            return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public DestinationCompleted destinationHashId(String destinationHashId) {
        this.destinationHashId = destinationHashId;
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
        DestinationCompleted destinationCompleted = (DestinationCompleted) o;
        // The destination ids must match before the order ids are compared at all.
        boolean same = Objects.equals(this.destinationHashId, destinationCompleted.destinationHashId);
        if (same) {
            // Two null order ids count as a match, so two empty records are equal.
            boolean sameOrder = Objects.equals(this.orderHashId, destinationCompleted.orderHashId);
            if (!sameOrder)
                result = false;
            return result;
        }
        return false;
    }

    public String getDestinationHashId() {
        return this.destinationHashId;
    }

    public String getOrderHashId() {
        return this.orderHashId;
    }

    @Override
    public int hashCode() {
        // Combines both ids in the same order that equals uses.
        return Objects.hash(this.destinationHashId, this.orderHashId);
    }

    public DestinationCompleted orderHashId(String orderHashId) {
        this.orderHashId = orderHashId;
        return this;
    }

    public void setDestinationHashId(String destinationHashId) {
        this.destinationHashId = destinationHashId;
    }

    public void setOrderHashId(String orderHashId) {
        this.orderHashId = orderHashId;
    }

    @Override
    public String toString() {
        // Prints destinationHashId and then orderHashId, each on its own labelled line.
        StringBuilder stringBuilder = f_2.a("class DestinationCompleted {\n", "    destinationHashId: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.destinationHashId), "\n", "    orderHashId: ");
        return Continuation2.appendAndBuild(stringBuilder, toIndentedString(this.orderHashId), "", "");
    }
}
