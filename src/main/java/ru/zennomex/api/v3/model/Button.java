package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** A story page's button: its text and what it does (next page, finish, or open the link). */
public class Button {
    @SerializedName("text")
    private String text;

    @SerializedName("action")
    private ActionEnum action;

    @SerializedName("link")
    private String link;

    public String getText() {
        return text;
    }

    public ActionEnum getAction() {
        return action;
    }

    public String getLink() {
        return link;
    }

    public enum ActionEnum {
        @SerializedName("next_page") NEXT_PAGE,
        @SerializedName("finish") FINISH,
        @SerializedName("link") LINK
    }
}
