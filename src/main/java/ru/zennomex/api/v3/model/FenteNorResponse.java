package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The driver's pending photo check; null when none is set. */
public class FenteNorResponse {
    @SerializedName("fente_nor")
    private FenteNor fenteNor;

    public FenteNor getFenteNor() {
        return fenteNor;
    }
}
