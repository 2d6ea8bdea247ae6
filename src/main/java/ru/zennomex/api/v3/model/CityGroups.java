package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The answer of registration/cities: the city groups the server offers for the driver's place. */
public class CityGroups {
    @SerializedName("city_groups")
    private List<CityGroup> cityGroups;

    public List<CityGroup> getCityGroups() {
        return cityGroups;
    }
}
