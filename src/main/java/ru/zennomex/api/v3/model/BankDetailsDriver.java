package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The driver's bank requisites as the registration chat sends them. */
public class BankDetailsDriver {

    @SerializedName("bik")
    private String bik = null;

    @SerializedName("checking_account")
    private String checkingAccount = null;

    public void setBik(String bik) {
        this.bik = bik;
    }

    public void setCheckingAccount(String checkingAccount) {
        this.checkingAccount = checkingAccount;
    }
}
