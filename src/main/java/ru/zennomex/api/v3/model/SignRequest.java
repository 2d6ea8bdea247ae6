package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** Signs the documents named by their hash with the code the driver got by SMS. */
public class SignRequest {

    @SerializedName("documents_hash")
    private String documentsHash = null;

    @SerializedName("code")
    private String code = null;

    public String getDocumentsHash() {
        return documentsHash;
    }

    public void setDocumentsHash(String documentsHash) {
        this.documentsHash = documentsHash;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
