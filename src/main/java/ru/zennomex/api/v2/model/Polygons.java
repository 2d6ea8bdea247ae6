package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/** One chunk of map polygons: a GeoJSON feature collection. */
public class Polygons {
    @SerializedName("features")
    private List<Feature> features = new ArrayList<>();

    public List<Feature> getFeatures() {
        return features;
    }
}
