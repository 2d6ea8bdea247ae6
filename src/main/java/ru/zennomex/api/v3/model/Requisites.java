package ru.zennomex.api.v3.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * The driver's payout requisites as the server stored them (the fields that UpdateRequisitesRequest sends).
 */
public class Requisites {
    @SerializedName("bik")
    private String bik = null;

    @SerializedName("payment_account")
    private String paymentAccount = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Requisites requisites = (Requisites) obj;
        return Objects.equals(this.bik, requisites.bik) && Objects.equals(this.paymentAccount, requisites.paymentAccount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.bik, this.paymentAccount);
    }

    @Override
    public String toString() {
        return "class Requisites {\n    bik: " + this.bik + "\n    paymentAccount: " + this.paymentAccount + "\n}";
    }
}
