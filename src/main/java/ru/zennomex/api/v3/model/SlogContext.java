package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The app's state attached to a support-log entry. */
public class SlogContext {
    @SerializedName("service_gpspack_running")
    private String serviceGpspackRunning = null;

    @SerializedName("security_logs_data")
    private String securityLogsData = null;

    @SerializedName("old_status")
    private String oldStatus = null;

    @SerializedName("new_status")
    private String newStatus = null;

    public void setServiceGpspackRunning(String serviceGpspackRunning) {
        this.serviceGpspackRunning = serviceGpspackRunning;
    }

    public String getSecurityLogsData() {
        return securityLogsData;
    }

    public void setSecurityLogsData(String securityLogsData) {
        this.securityLogsData = securityLogsData;
    }

    public String getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(String oldStatus) {
        this.oldStatus = oldStatus;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }
}
