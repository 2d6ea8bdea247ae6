package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A request for a confirmation code for the given documents, or for all of them. */
public class ConfirmationCodeRequest {

    @SerializedName("documents")
    private List<String> documents = null;

    @SerializedName("assign_all_documents")
    private Boolean assignAllDocuments = null;

    public ConfirmationCodeRequest documents(List<String> documents) {
        this.documents = documents;
        return this;
    }

    public ConfirmationCodeRequest assignAllDocuments(Boolean assignAllDocuments) {
        this.assignAllDocuments = assignAllDocuments;
        return this;
    }
}
