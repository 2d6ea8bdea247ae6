package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The phone a sign-in code is sent to (auth/code/send and resend): country, number and prefix. */
public class Phone {
    @SerializedName("country")
    private String country = null;

    @SerializedName("number")
    private String number = null;

    @SerializedName("prefix")
    private String prefix = null;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
