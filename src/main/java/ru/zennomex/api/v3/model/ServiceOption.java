/*
 * Holds one service option as Gson reads it: an id, a checked flag and a title, under the keys
 * "id", "is_checked" and "title". Each field can be null when its key is missing. The chained
 * methods and the setters write the same fields, and equals, hashCode and toString cover all
 * three.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.FieldAppender;

import text.Continuation2;

public class ServiceOption {

    @SerializedName("id")
    private String id = null;

    @SerializedName("is_checked")
    private Boolean isChecked = null;

    @SerializedName("title")
    private String title = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        ServiceOption other = (ServiceOption) o;
        // Options match only when id, checked state and title all match, so the same id with a
        // different checked state counts as a different option.
        return Objects.equals(this.id, other.id)
         && Objects.equals(this.isChecked, other.isChecked)
         && Objects.equals(this.title, other.title);
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.id, this.isChecked, this.title});
    }

    public ServiceOption id(String id) {
        this.id = id;
        return this;
    }

    public ServiceOption isChecked(Boolean isChecked) {
        this.isChecked = isChecked;
        return this;
    }

    /**
     * The getter name puts "is" in front of the field name isChecked, which gives the doubled
     * prefix.
     */
    public Boolean isIsChecked() {
        return this.isChecked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ServiceOption title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class ServiceOption {\n", "");
        // Each field goes through toIndentedString before it is appended, so a null id, flag or
        // title prints as "null".
        FieldAppender.append(sb, this.toIndentedString(this.id), "\n", "    isChecked: ");
        FieldAppender.append(sb, this.toIndentedString(this.isChecked), "\n", "    title: ");
        return Continuation2.finish(sb, this.toIndentedString(this.title), "", "");
    }
}
