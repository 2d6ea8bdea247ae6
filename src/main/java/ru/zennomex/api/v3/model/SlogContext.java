package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The app's state attached to a support-log entry. */
public class SlogContext {
    @SerializedName("service_gpspack_running")
    private String serviceGpspackRunning = null;

    public void setServiceGpspackRunning(String serviceGpspackRunning) {
        this.serviceGpspackRunning = serviceGpspackRunning;
    }
}
