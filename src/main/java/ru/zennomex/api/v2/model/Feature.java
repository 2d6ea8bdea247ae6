/*
 * Holds one feature read from JSON: a type string, a FeatureGeometry and a FeatureProperty object.
 * Each field has a fluent writer, a setter and a getter. equals, hashCode and toString combine all
 * three fields, and equality recurses into the geometry's and properties' own equals.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.StringFieldAppender;

import strings.Continuation2;

public class Feature {

    /**
     * A plain String with no check, so any text the JSON holds is kept as it is.
     */
    @SerializedName("type")
    private String type = null;
    @SerializedName("geometry")
    private FeatureGeometry geometry = null;
    @SerializedName("properties")
    private FeatureProperty properties = null;

    private String toIndentedString(Object object) {
        return object == null ? "null" : object.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Feature feature = (Feature) o;
            // A mismatch anywhere in the geometry's nested coordinate lists makes two features
            // unequal, because FeatureGeometry compares its lists deeply.
            return Objects.equals(this.type, feature.type) && Objects.equals(this.geometry, feature.geometry) && Objects.equals(this.properties, feature.properties);
        } else {
            return false;
        }
    }

    public Feature geometry(FeatureGeometry geometry) {
        this.geometry = geometry;
        return this;
    }

    public FeatureGeometry getGeometry() {
        return this.geometry;
    }

    public FeatureProperty getProperties() {
        return this.properties;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.geometry, this.properties);
    }

    public Feature properties(FeatureProperty properties) {
        this.properties = properties;
        return this;
    }

    public void setGeometry(FeatureGeometry geometry) {
        this.geometry = geometry;
    }

    public void setProperties(FeatureProperty properties) {
        this.properties = properties;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class Feature {\n", "    type: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.type), "\n", "    geometry: ");
        // The geometry and properties print their own multi-line text, indented one level by
        // toIndentedString.
        StringFieldAppender.append(sb, this.toIndentedString(this.geometry), "\n", "    properties: ");
        return Continuation2.build(sb, this.toIndentedString(this.properties), "", "");
    }

    public Feature type(String type) {
        this.type = type;
        return this;
    }
}
