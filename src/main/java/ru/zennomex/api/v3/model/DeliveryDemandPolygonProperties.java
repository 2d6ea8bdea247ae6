/*
 * Holds the display settings for a polygon: an integer weight and two fill color strings, one for
 * day and one for night. Gson maps each from its annotated key and leaves it null when the key is
 * absent. Fields are set through chaining methods or setters and read back by getters. equals,
 * hashCode and toString all go through weight, day color and night color in that order.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.StringAppender;

import format.Continuation2;

public class DeliveryDemandPolygonProperties {
    /**
     * Boxed, so a missing weight (null) and a weight of 0 are different values under equals.
     */
    @SerializedName("weight")
    private Integer weight = null;

    @SerializedName("fill_color_day")
    private String fillColorDay = null;

    @SerializedName("fill_color_night")
    private String fillColorNight = null;

    /**
     * Indents continued lines by four spaces and prints a null field as "null".
     */
    private String toIndentedString(Object o) {
        if (o == null)
            return "null";
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        DeliveryDemandPolygonProperties deliveryDemandPolygonProperties = (DeliveryDemandPolygonProperties) o;
        // A mismatch on weight ends the check before either color is compared.
        boolean same = Objects.equals(this.weight, deliveryDemandPolygonProperties.weight);
        if (same) {
            same = Objects.equals(this.fillColorDay, deliveryDemandPolygonProperties.fillColorDay);
            if (same) {
                // The night color decides the result only once the weight and the day color
                // already match.
                boolean sameNightColor = Objects.equals(this.fillColorNight, deliveryDemandPolygonProperties.fillColorNight);
                if (!sameNightColor)
                    result = false;
                return result;
            }
        }
        return false;
    }

    public DeliveryDemandPolygonProperties fillColorDay(String fillColorDay) {
        this.fillColorDay = fillColorDay;
        return this;
    }

    public DeliveryDemandPolygonProperties fillColorNight(String fillColorNight) {
        this.fillColorNight = fillColorNight;
        return this;
    }

    public String getFillColorDay() {
        return this.fillColorDay;
    }

    public String getFillColorNight() {
        return this.fillColorNight;
    }

    public Integer getWeight() {
        return this.weight;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields in the same order that equals uses.
        return Objects.hash(this.weight, this.fillColorDay, this.fillColorNight);
    }

    public void setFillColorDay(String fillColorDay) {
        this.fillColorDay = fillColorDay;
    }

    public void setFillColorNight(String fillColorNight) {
        this.fillColorNight = fillColorNight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = f_2.a("class DeliveryDemandPolygonProperties {\n", "    weight: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.weight), "\n", "    fillColorDay: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.fillColorDay), "\n", "    fillColorNight: ");
        return Continuation2.appendAndBuild(stringBuilder, toIndentedString(this.fillColorNight), "", "");
    }

    /**
     * Chaining form of setWeight; returning this lets calls such as weight(2).fillColorDay(c) run
     * in one expression.
     */
    public DeliveryDemandPolygonProperties weight(Integer weight) {
        this.weight = weight;
        return this;
    }
}
