package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** An area a goal's rides must start or end in, by name. */
public class GoalArea {
    @SerializedName("name")
    private String name = null;

    public String getName() {
        return name;
    }
}
