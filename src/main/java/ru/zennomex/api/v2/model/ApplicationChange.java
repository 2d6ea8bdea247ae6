/*
 * Holds one content entry: a title, body, button text, id and position, plus day and night values
 * for the image placeholder, the video and the background color, all mapped from snake_case JSON
 * keys by Gson. It is a plain data holder with no explicit constructor, so Gson and callers use
 * the default no-argument one. Every field is nullable and is set by Gson, by a setter, or by a
 * chainable method that returns this. Equality and hashing cover all eleven fields, so two entries
 * that differ only in a night value are not equal.
 */
package ru.zennomex.api.v2.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ApplicationChange {
    /**
     * Colors are kept as raw strings; nothing here parses or checks them, so whatever the JSON
     * held is passed on as it is.
     */
    @SerializedName("background_color")
    private String backgroundColor = null;
    /**
     * Each field ending in Night holds the night counterpart of the field above it; the two are
     * set on their own, and either may be null.
     */
    @SerializedName("background_color_night")
    private String backgroundColorNight = null;
    @SerializedName("body")
    private String body = null;
    @SerializedName("button_text")
    private String buttonText = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("image_placeholder")
    private String imagePlaceholder = null;
    @SerializedName("image_placeholder_night")
    private String imagePlaceholderNight = null;
    /**
     * Declared as Integer rather than int, so a missing position stays null instead of becoming 0;
     * code that unboxes it must check for null first.
     */
    @SerializedName("position")
    private Integer position = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("video")
    private String video = null;
    @SerializedName("video_night")
    private String videoNight = null;

    /**
     * Like every chainable setter here, returns the same instance so a whole object can be built
     * in one expression, for example new ApplicationChange().id(x).title(t).position(2).
     */
    public ApplicationChange backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public ApplicationChange backgroundColorNight(String backgroundColorNight) {
        this.backgroundColorNight = backgroundColorNight;
        return this;
    }

    public ApplicationChange body(String body) {
        this.body = body;
        return this;
    }

    public ApplicationChange buttonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ApplicationChange applicationChange = (ApplicationChange) obj;
        // Returns false at the first field that differs, checking body first; because
        // Objects.equals counts two nulls as equal, fields left unset on both sides do not break
        // equality.
        if (!Objects.equals(this.body, applicationChange.body) || !Objects.equals(this.buttonText, applicationChange.buttonText) || !Objects.equals(this.id, applicationChange.id) || !Objects.equals(this.imagePlaceholder, applicationChange.imagePlaceholder) || !Objects.equals(this.position, applicationChange.position) || !Objects.equals(this.title, applicationChange.title) || !Objects.equals(this.video, applicationChange.video) || !Objects.equals(this.imagePlaceholderNight, applicationChange.imagePlaceholderNight) || !Objects.equals(this.videoNight, applicationChange.videoNight) || !Objects.equals(this.backgroundColor, applicationChange.backgroundColor) || !Objects.equals(this.backgroundColorNight, applicationChange.backgroundColorNight)) {
            return false;
        }
        return true;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getBackgroundColorNight() {
        return this.backgroundColorNight;
    }

    public String getBody() {
        return this.body;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getId() {
        return this.id;
    }

    public String getImagePlaceholder() {
        return this.imagePlaceholder;
    }

    public String getImagePlaceholderNight() {
        return this.imagePlaceholderNight;
    }

    public Integer getPosition() {
        return this.position;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVideo() {
        return this.video;
    }

    public String getVideoNight() {
        return this.videoNight;
    }

    public int hashCode() {
        // Hashes the same eleven fields that equals compares, in the same order, so equal objects
        // always get equal hashes; null fields each count as 0 inside Objects.hash.
        return Objects.hash(new Object[]{this.body, this.buttonText, this.id, this.imagePlaceholder, this.position, this.title, this.video, this.imagePlaceholderNight, this.videoNight, this.backgroundColor, this.backgroundColorNight});
    }

    public ApplicationChange id(String id) {
        this.id = id;
        return this;
    }

    public ApplicationChange imagePlaceholder(String imagePlaceholder) {
        this.imagePlaceholder = imagePlaceholder;
        return this;
    }

    public ApplicationChange imagePlaceholderNight(String imagePlaceholderNight) {
        this.imagePlaceholderNight = imagePlaceholderNight;
        return this;
    }

    public ApplicationChange position(Integer position) {
        this.position = position;
        return this;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundColorNight(String backgroundColorNight) {
        this.backgroundColorNight = backgroundColorNight;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePlaceholder(String imagePlaceholder) {
        this.imagePlaceholder = imagePlaceholder;
    }

    public void setImagePlaceholderNight(String imagePlaceholderNight) {
        this.imagePlaceholderNight = imagePlaceholderNight;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoNight(String videoNight) {
        this.videoNight = videoNight;
    }

    public ApplicationChange title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Builds a multi-line text with one line per field, in the order equals uses, and passes each
     * value through toIndentedString.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class ApplicationChange {\n");
        stringBuilder.append("    body: ");
        stringBuilder.append(toIndentedString(this.body));
        stringBuilder.append("\n");
        stringBuilder.append("    buttonText: ");
        stringBuilder.append(toIndentedString(this.buttonText));
        stringBuilder.append("\n");
        stringBuilder.append("");
        stringBuilder.append(toIndentedString(this.id));
        stringBuilder.append("\n");
        stringBuilder.append("    imagePlaceholder: ");
        stringBuilder.append(toIndentedString(this.imagePlaceholder));
        stringBuilder.append("\n");
        stringBuilder.append("    position: ");
        stringBuilder.append(toIndentedString(this.position));
        stringBuilder.append("\n");
        stringBuilder.append("    title: ");
        stringBuilder.append(toIndentedString(this.title));
        stringBuilder.append("\n");
        stringBuilder.append("    video: ");
        stringBuilder.append(toIndentedString(this.video));
        stringBuilder.append("\n");
        stringBuilder.append("    imagePlaceholderNight: ");
        stringBuilder.append(toIndentedString(this.imagePlaceholderNight));
        stringBuilder.append("\n");
        stringBuilder.append("    videoNight: ");
        stringBuilder.append(toIndentedString(this.videoNight));
        stringBuilder.append("\n");
        stringBuilder.append("    backgroundColor: ");
        stringBuilder.append(toIndentedString(this.backgroundColor));
        stringBuilder.append("\n");
        stringBuilder.append("    backgroundColorNight: ");
        stringBuilder.append(toIndentedString(this.backgroundColorNight));
        return stringBuilder.toString();
    }

    /**
     * Null becomes the word null; for any other value, a line break gets four spaces after it, so
     * the second line of a two-line value is pushed right to sit inside the block.
     */
    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    public ApplicationChange video(String video) {
        this.video = video;
        return this;
    }

    /**
     * Like the other chainable setters, it overwrites the earlier value, and passing null clears
     * it.
     */
    public ApplicationChange videoNight(String videoNight) {
        this.videoNight = videoNight;
        return this;
    }
}
