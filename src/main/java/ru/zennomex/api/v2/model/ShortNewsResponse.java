/*
 * Holds one short news entry that Gson reads from or writes to JSON, with each field bound by its
 * annotation to a snake_case key. Every field starts null, so a key missing from the payload
 * leaves its field null rather than zero or empty. Values can be set through the chaining methods,
 * which return this, or through the plain void setters. equals, hashCode and toString all work
 * over the same five fields, so any field added later must be added to all three.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.StringBuilderHelper;

import text.Continuation2;

public class ShortNewsResponse {

    @SerializedName("id")
    private Integer id = null;

    @SerializedName("title")
    private String title = null;

    /**
     * Boxed Integer rather than int, so null (key absent) stays distinct from an explicit 0; the
     * same holds for date_end and is_read.
     */
    @SerializedName("date_begin")
    private Integer dateBegin = null;

    @SerializedName("date_end")
    private Integer dateEnd = null;

    @SerializedName("is_read")
    private Integer isRead = null;

    /**
     * Returns this so calls chain, e.g. new ShortNewsResponse().id(5).title(t).dateBegin(d), each
     * call overwriting only its own field.
     */
    public ShortNewsResponse dateBegin(Integer num) {
        this.dateBegin = num;
        return this;
    }

    public ShortNewsResponse dateEnd(Integer num) {
        this.dateEnd = num;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ShortNewsResponse shortNewsResponse = (ShortNewsResponse) obj;
            // The inverted ternary returns false as soon as any field differs and true only when
            // all five match; Objects.equals treats two nulls as equal, so two fresh instances
            // compare equal.
            return !Objects.equals(this.id, shortNewsResponse.id) || !Objects.equals(this.title, shortNewsResponse.title) || !Objects.equals(this.dateBegin, shortNewsResponse.dateBegin) || !Objects.equals(this.dateEnd, shortNewsResponse.dateEnd) || !Objects.equals(this.isRead, shortNewsResponse.isRead) ? false : true;
        } else {
            return false;
        }
    }

    public Integer getDateBegin() {
        return this.dateBegin;
    }

    public Integer getDateEnd() {
        return this.dateEnd;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getIsRead() {
        return this.isRead;
    }

    public String getTitle() {
        return this.title;
    }

    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects always give equal hashes;
        // null fields hash without throwing.
        return Objects.hash(this.id, this.title, this.dateBegin, this.dateEnd, this.isRead);
    }

    public ShortNewsResponse id(Integer num) {
        this.id = num;
        return this;
    }

    public ShortNewsResponse isRead(Integer num) {
        this.isRead = num;
        return this;
    }

    public void setDateBegin(Integer num) {
        this.dateBegin = num;
    }

    public void setDateEnd(Integer num) {
        this.dateEnd = num;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    public void setIsRead(Integer num) {
        this.isRead = num;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public ShortNewsResponse title(String str) {
        this.title = str;
        return this;
    }

    public String toString() {
        // Builds a header line followed by one line per field through helper calls, each value
        // passed through toIndentedString first.
        StringBuilder builder = f_2.a("class ShortNewsResponse {\n", "");
        StringBuilderHelper.appendAll(builder, toIndentedString(this.id), "\n", "    title: ");
        StringBuilderHelper.appendAll(builder, toIndentedString(this.title), "\n", "    dateBegin: ");
        StringBuilderHelper.appendAll(builder, toIndentedString(this.dateBegin), "\n", "    dateEnd: ");
        StringBuilderHelper.appendAll(builder, toIndentedString(this.dateEnd), "\n", "    isRead: ");
        return Continuation2.appendAndBuild(builder, toIndentedString(this.isRead), "", "");
    }

    /**
     * Null becomes the text "null"; otherwise every newline gains four spaces, so a multi-line
     * value such as "a\nb" becomes "a\n    b" and stays indented under its label.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
