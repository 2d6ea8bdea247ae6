package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

/** One page of a story: its template, texts, media, button and how long it shows. */
public class Page {
    @SerializedName("page_id")
    private Integer pageId;

    @SerializedName("type")
    private TypeEnum type;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("background_color")
    private String backgroundColor;

    @SerializedName("color_mode")
    private ColorModeEnum colorMode;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("message")
    private String message;

    @SerializedName("button")
    private Button button;

    @SerializedName("video_content")
    private VideoContent videoContent;

    @SerializedName("content_list")
    private ContentList contentList;

    @SerializedName("duration")
    private Integer duration;

    public Integer getPageId() {
        return pageId;
    }

    public TypeEnum getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public ColorModeEnum getColorMode() {
        return colorMode;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMessage() {
        return message;
    }

    public Button getButton() {
        return button;
    }

    public VideoContent getVideoContent() {
        return videoContent;
    }

    public ContentList getContentList() {
        return contentList;
    }

    public Integer getDuration() {
        return duration;
    }

    public enum TypeEnum {
        @SerializedName("image_object_top") IMAGE_OBJECT_TOP,
        @SerializedName("image_object_bottom") IMAGE_OBJECT_BOTTOM,
        @SerializedName("video_object_top") VIDEO_OBJECT_TOP,
        @SerializedName("video_object_bottom") VIDEO_OBJECT_BOTTOM,
        @SerializedName("image_background") IMAGE_BACKGROUND,
        @SerializedName("image_background_text_top") IMAGE_BACKGROUND_TEXT_TOP,
        @SerializedName("image_background_text_bottom") IMAGE_BACKGROUND_TEXT_BOTTOM,
        @SerializedName("video_background") VIDEO_BACKGROUND,
        @SerializedName("video_background_text_top") VIDEO_BACKGROUND_TEXT_TOP,
        @SerializedName("video_background_text_bottom") VIDEO_BACKGROUND_TEXT_BOTTOM,
        @SerializedName("video_preview") VIDEO_PREVIEW
    }

    public enum ColorModeEnum {
        @SerializedName("light") LIGHT,
        @SerializedName("dark") DARK
    }
}
