package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/** One story: its pages, and whether the driver may skip it. */
public class Story {
    @SerializedName("story_id")
    private Integer storyId;

    @SerializedName("story_show_type")
    private StoryShowTypeEnum storyShowType;

    @SerializedName("pages")
    private List<Page> pages = new ArrayList<>();

    public Integer getStoryId() {
        return storyId;
    }

    public StoryShowTypeEnum getStoryShowType() {
        return storyShowType;
    }

    public List<Page> getPages() {
        return pages;
    }

    public enum StoryShowTypeEnum {
        @SerializedName("optional") OPTIONAL,
        @SerializedName("mandatory") MANDATORY
    }
}
