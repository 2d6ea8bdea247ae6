package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/** Names the order whose rider is absent. */
public class ClientAbsentRequest {
    @SerializedName("hash")
    private String hash;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
