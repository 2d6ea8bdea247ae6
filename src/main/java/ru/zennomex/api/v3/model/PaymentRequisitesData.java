package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The bank details a registration action asks for: the bank's BIK and the checking account. */
public class PaymentRequisitesData {
    @SerializedName("bik")
    private String bik;

    @SerializedName("checking_account")
    private String checkingAccount;

    public String getBik() {
        return bik;
    }

    public String getCheckingAccount() {
        return checkingAccount;
    }
}
