package ru.zennomex.api.v3.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Профиль водителя (GET profile), as DriverProfileRepositoryImpl maps it into DriverProfile.
 */
public class Profile {

    @SerializedName("account_money")
    private AccountMoney accountMoney = null;
    @SerializedName("avatar")
    private Avatar avatar = null;
    @SerializedName("motivation")
    private Motivation motivation = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("rating")
    private BigDecimal rating = null;
    @SerializedName("status")
    private PriorityLevel status = null;

    public AccountMoney getAccountMoney() {
        return this.accountMoney;
    }

    public Avatar getAvatar() {
        return this.avatar;
    }

    public Motivation getMotivation() {
        return this.motivation;
    }

    public String getName() {
        return this.name;
    }

    public BigDecimal getRating() {
        return this.rating;
    }

    public PriorityLevel getStatus() {
        return this.status;
    }
}
