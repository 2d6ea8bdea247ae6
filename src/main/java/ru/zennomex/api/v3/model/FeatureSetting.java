package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * One feature setting of the V3 feature/settings list: the toggle's key, its value as text and the
 * type ("integer", "boolean", "double"; any other is kept as text) the value is read as.
 */
public class FeatureSetting {
    @SerializedName("key")
    private String key = null;

    @SerializedName("type")
    private String type = null;

    @SerializedName("value")
    private String value = null;

    public String getKey() {
        return this.key;
    }

    public String getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }
}
