package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A group of cities the server offers in the registration chat: its place in the list, its title and its cities. */
public class CityGroup {
    @SerializedName("position")
    private Integer position;

    @SerializedName("title")
    private String title;

    @SerializedName("cities")
    private List<City> cities;

    public Integer getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public List<City> getCities() {
        return cities;
    }
}
