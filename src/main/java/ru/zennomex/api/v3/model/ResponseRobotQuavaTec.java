package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The hot-orders block of a robot response: whether hot orders are available to the robot. */
public class ResponseRobotQuavaTec {

    @SerializedName("available")
    private Boolean available = null;

    public Boolean isAvailable() {
        return this.available;
    }
}
