/*
 * Describes one booster item from the API, with five string fields bound to JSON keys by Gson,
 * each null when its key is absent. The values are stored exactly as received, without any parsing
 * or checking. Fields can be set through fluent methods that return this or through void setters,
 * and read through getters. equals, hashCode and toString cover all five fields in declaration
 * order.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.BuilderAppender;

import text.Continuation2;

public class Booster {

    @SerializedName("icon_url")
    private String iconUrl = null;

    @SerializedName("title")
    private String title = null;

    /**
     * Kept as the raw string from the payload. Nothing here parses it, so any colour format
     * conversion belongs to the caller.
     */
    @SerializedName("background_color")
    private String backgroundColor = null;

    /**
     * Like iconUrl, this is a plain string that is never checked as a URL, so it may be null or
     * malformed.
     */
    @SerializedName("info_url")
    private String infoUrl = null;

    @SerializedName("description")
    private String description = null;

    // Indents every line after the first so nested values line up in toString().
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Returns this so that the fields can be filled in one chain, for example new
     * Booster().title("t").description("d").
     */
    public Booster backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public Booster description(String description) {
        this.description = description;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Booster booster = (Booster) o;
            // String comparison is exact and case-sensitive. A null field equals only another
            // null, so a missing title and an empty title "" make the objects unequal.
            if (!Objects.equals(this.iconUrl, booster.iconUrl) || !Objects.equals(this.title, booster.title) || !Objects.equals(this.backgroundColor, booster.backgroundColor) || !Objects.equals(this.infoUrl, booster.infoUrl) || !Objects.equals(this.description, booster.description)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Get description
     *
     * @return description
     **/

    public String getDescription() {
        return this.description;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getInfoUrl() {
        return this.infoUrl;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals. A field added later must go into both methods and
        // into toString.
        return Objects.hash(this.iconUrl, this.title, this.backgroundColor, this.infoUrl, this.description);
    }

    public Booster iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public Booster infoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
        return this;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Booster title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        // Writes each field's indented value, then a newline and the next field's label, so every
        // label appears one call before its value.
        StringBuilder builder = f_2.a("class Booster {\n", "    iconUrl: ");
        BuilderAppender.append(builder, this.toIndentedString(this.iconUrl), "\n", "    title: ");
        BuilderAppender.append(builder, this.toIndentedString(this.title), "\n", "    backgroundColor: ");
        BuilderAppender.append(builder, this.toIndentedString(this.backgroundColor), "\n", "    infoUrl: ");
        BuilderAppender.append(builder, this.toIndentedString(this.infoUrl), "\n", "    description: ");
        // Closes the text with the last field's value alone, since no label follows description.
        return Continuation2.finish(builder, this.toIndentedString(this.description), "", "");
    }
}
