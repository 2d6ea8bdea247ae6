package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The hot orders that GET quavatec returns. */
public class QuavaTecResponse {
    @SerializedName("items")
    private List<DorraTorResponse> items;

    public List<DorraTorResponse> getItems() {
        return items;
    }
}
