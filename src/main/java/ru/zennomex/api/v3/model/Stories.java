package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/** The stories the server has for the driver. */
public class Stories {
    @SerializedName("stories")
    private List<Story> stories = new ArrayList<>();

    public List<Story> getStories() {
        return stories;
    }
}
