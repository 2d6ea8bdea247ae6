package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The driver's name as a registration action carries it. */
public class DriverInfo {
    @SerializedName("name")
    private String name;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("middle_name")
    private String middleName;

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }
}
