package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The server's graceful degradation state: the levels of restriction that are in force now. */
public class GracefulDegradationState {
    @SerializedName("levels")
    private List<LevelsEnum> levels;

    public List<LevelsEnum> getLevels() {
        return levels;
    }

    public enum LevelsEnum {
        @SerializedName("no_new_orders") NO_NEW_ORDERS,
        @SerializedName("light_close") LIGHT_CLOSE,
        @SerializedName("light_entry") LIGHT_ENTRY,
        @SerializedName("leave_line") LEAVE_LINE,
        @SerializedName("not_critical") NOT_CRITICAL
    }
}
