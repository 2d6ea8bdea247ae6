package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A list shown on a story page, numbered, bulleted or with icons. */
public class ContentList {
    @SerializedName("type")
    private TypeEnum type;

    @SerializedName("items")
    private List<ContentListItem> items;

    public TypeEnum getType() {
        return type;
    }

    public List<ContentListItem> getItems() {
        return items;
    }

    public enum TypeEnum {
        @SerializedName("number") NUMBER,
        @SerializedName("bullet") BULLET,
        @SerializedName("icon") ICON
    }
}
