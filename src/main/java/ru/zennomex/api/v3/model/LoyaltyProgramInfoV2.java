package ru.zennomex.api.v3.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** The loyalty screen's info block: progress, important info, privileges, what is shown and the additional texts. */
public class LoyaltyProgramInfoV2 {
    @SerializedName("additional_info")
    private List<LoyaltyProgramAdditionalInfo> additionalInfo = null;

    @SerializedName("important_info")
    private LoyaltyProgramImportantInfo importantInfo = null;

    @SerializedName("is_how_to_get_status_visible")
    private Boolean isHowToGetStatusVisible = null;

    @SerializedName("is_privileges_logic_visible")
    private Boolean isPrivilegesLogicVisible = null;

    @SerializedName("progress")
    private LoyaltyProgramProgress progress = null;

    @SerializedName("status_privileges")
    private LoyaltyProgramStatusPrivileges statusPrivileges = null;

    public List<LoyaltyProgramAdditionalInfo> getAdditionalInfo() {
        return additionalInfo;
    }

    public LoyaltyProgramImportantInfo getImportantInfo() {
        return importantInfo;
    }

    public Boolean isIsHowToGetStatusVisible() {
        return isHowToGetStatusVisible;
    }

    public Boolean isIsPrivilegesLogicVisible() {
        return isPrivilegesLogicVisible;
    }

    public LoyaltyProgramProgress getProgress() {
        return progress;
    }

    public LoyaltyProgramStatusPrivileges getStatusPrivileges() {
        return statusPrivileges;
    }
}
