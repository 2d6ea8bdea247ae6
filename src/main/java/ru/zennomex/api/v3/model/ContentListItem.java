/*
 * Describes one list entry made of an optional nested icon object, a subtitle and a title, filled
 * by Gson from the annotated JSON keys. The icon is itself a ContentListIconItem, so equals,
 * hashCode and toString here rely on that object's own methods for the first field. Values are set
 * by chaining methods or plain setters and read back unchanged by getters.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.StringAppender;

import format.Continuation2;

public class ContentListItem {
    @SerializedName("icon")
    private ContentListIconItem icon = null;

    @SerializedName("subtitle")
    private String subtitle = null;

    @SerializedName("title")
    private String title = null;

    /**
     * Indents the nested icon's multi-line text by four spaces on each continued line so it sits
     * under the "icon:" label; null prints as "null".
     */
    private String toIndentedString(Object o) {
        if (o == null)
            return "null";
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        ContentListItem contentListItem = (ContentListItem) o;
        // Objects.equals delegates to ContentListIconItem.equals when both icons are present and
        // treats two null icons as equal.
        boolean same = Objects.equals(this.icon, contentListItem.icon);
        if (same) {
            same = Objects.equals(this.subtitle, contentListItem.subtitle);
            if (same) {
                boolean sameTitle = Objects.equals(this.title, contentListItem.title);
                if (!sameTitle)
                    result = false;
                return result;
            }
        }
        return false;
    }

    public ContentListIconItem getIcon() {
        return this.icon;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Combines the icon's own hashCode with the two strings, matching the fields that equals
        // checks.
        return Objects.hash(this.icon, this.subtitle, this.title);
    }

    public ContentListItem icon(ContentListIconItem icon) {
        this.icon = icon;
        return this;
    }

    public void setIcon(ContentListIconItem icon) {
        this.icon = icon;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ContentListItem subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ContentListItem title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        // Labels and values are passed on in field order: icon, then subtitle, then title.
        StringBuilder stringBuilder = f_2.a("class ContentListItem {\n", "    icon: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.icon), "\n", "    subtitle: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.subtitle), "\n", "    title: ");
        return Continuation2.appendAndBuild(stringBuilder, toIndentedString(this.title), "", "");
    }
}
