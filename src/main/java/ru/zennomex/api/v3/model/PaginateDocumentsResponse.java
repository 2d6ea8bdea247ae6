package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the driver's self-employment documents. */
public class PaginateDocumentsResponse {

    @SerializedName("documents")
    private List<DocumentListItem> documents = null;

    public List<DocumentListItem> getDocuments() {
        return documents;
    }
}
