package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** One bucket of a port queue with the driver's position text in it. */
public class BelriNexBucketPosition {

    @SerializedName("name")
    private String name = null;

    @SerializedName("position")
    private String position = null;

    public String getName() {
        return this.name;
    }

    public String getPosition() {
        return this.position;
    }
}
