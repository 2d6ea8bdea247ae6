package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** One support-log entry sent with the logs (Slogs): the device, app and session it comes from. */
public class Slog {
    @SerializedName("app_version")
    private String appVersion = null;

    @SerializedName("timestamp")
    private Long timestamp = null;

    @SerializedName("level")
    private Integer level = null;

    @SerializedName("robot_state")
    private String robotState = null;

    @SerializedName("device_id")
    private String deviceId = null;

    @SerializedName("device_name")
    private String deviceName = null;

    @SerializedName("device_brand")
    private String deviceBrand = null;

    @SerializedName("device_model")
    private String deviceModel = null;

    @SerializedName("os_version")
    private String osVersion = null;

    @SerializedName("os_api")
    private String osApi = null;

    @SerializedName("session_id")
    private String sessionId = null;

    @SerializedName("driver_id")
    private String driverId = null;

    @SerializedName("context")
    private SlogContext context = null;

    @SerializedName("location")
    private SlogLocation location = null;

    public Slog appVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public Slog timestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public Slog level(Integer level) {
        this.level = level;
        return this;
    }

    public Slog robotState(String robotState) {
        this.robotState = robotState;
        return this;
    }

    public Slog deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public Slog deviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public Slog deviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
        return this;
    }

    public Slog deviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public Slog osVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public Slog osApi(String osApi) {
        this.osApi = osApi;
        return this;
    }

    public Slog sessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public Slog driverId(String driverId) {
        this.driverId = driverId;
        return this;
    }

    public Slog context(SlogContext context) {
        this.context = context;
        return this;
    }

    public SlogContext getContext() {
        return context;
    }

    public Slog location(SlogLocation location) {
        this.location = location;
        return this;
    }
}
