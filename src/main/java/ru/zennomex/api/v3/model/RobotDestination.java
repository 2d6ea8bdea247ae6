package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** Body of PUT robot/destination: the destination robot's address. */
public class RobotDestination {

    @SerializedName("address")
    private RobotDestinationAddress address = null;

    public RobotDestinationAddress getAddress() {
        return this.address;
    }

    public void setAddress(RobotDestinationAddress address) {
        this.address = address;
    }
}
