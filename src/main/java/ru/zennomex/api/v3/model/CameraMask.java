package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** The frame drawn over the camera preview: its shape and, for a rectangle, the width to height ratio. */
public class CameraMask {
    @SerializedName("type")
    private TypeEnum type;

    @SerializedName("ratio")
    private Double ratio;

    public TypeEnum getType() {
        return type;
    }

    public Double getRatio() {
        return ratio;
    }

    public enum TypeEnum {
        @SerializedName("RECTANGLE") RECTANGLE
    }
}
