/*
 * Holds one icon description made of three optional strings: background color, icon color and URL.
 * Gson fills them from the JSON keys named in the annotations, and they stay null when a key is
 * absent. Each field can be set by a chaining method that returns this or by a void setter, and is
 * read back unchanged by a getter. equals, hashCode and toString all walk the same three fields in
 * the same order, so a new field has to be added to all three.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.StringAppender;

import format.Continuation2;

public class ContentListIconItem {
    @SerializedName("background_color")
    private String backgroundColor = null;

    @SerializedName("icon_color")
    private String iconColor = null;

    @SerializedName("url")
    private String url = null;

    /**
     * Turns null into the text "null" and indents every line after the first by four spaces, so a
     * multi-line value lines up under its label; for example "a\nb" becomes "a\n    b".
     */
    private String toIndentedString(Object o) {
        if (o == null)
            return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public ContentListIconItem backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Starts true and is cleared only when the URLs differ; a mismatch in an earlier field
        // returns false directly.
        boolean result = true;
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals this one, even with
        // identical fields.
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        ContentListIconItem contentListIconItem = (ContentListIconItem) o;
        boolean same = Objects.equals(this.backgroundColor, contentListIconItem.backgroundColor);
        if (same) {
            same = Objects.equals(this.iconColor, contentListIconItem.iconColor);
            if (same) {
                boolean sameUrl = Objects.equals(this.url, contentListIconItem.url);
                if (!sameUrl)
                    result = false;
                return result;
            }
        }
        return false;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getIconColor() {
        return this.iconColor;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always get equal
        // hash codes.
        return Objects.hash(this.backgroundColor, this.iconColor, this.url);
    }

    public ContentListIconItem iconColor(String iconColor) {
        this.iconColor = iconColor;
        return this;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Labels and indented values go to the helpers in field order: background color, then icon
        // color, then URL.
        StringBuilder stringBuilder = f_2.a("class ContentListIconItem {\n", "    backgroundColor: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.backgroundColor), "\n", "    iconColor: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.iconColor), "\n", "    url: ");
        return Continuation2.appendAndBuild(stringBuilder, toIndentedString(this.url), "", "");
    }

    public ContentListIconItem url(String url) {
        this.url = url;
        return this;
    }
}
