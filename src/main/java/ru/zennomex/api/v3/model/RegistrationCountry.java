package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** A country offered at registration (registration/countries): its id, name and flag (Base64 text). */
public class RegistrationCountry {
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("flag")
    private String flag = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }
}
