package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** Body of PUT robot/home: the home robot's address. */
public class RobotHomeSave {

    @SerializedName("address")
    private RobotHomeAddressSave address = null;

    public RobotHomeAddressSave getAddress() {
        return this.address;
    }

    public void setAddress(RobotHomeAddressSave address) {
        this.address = address;
    }
}
