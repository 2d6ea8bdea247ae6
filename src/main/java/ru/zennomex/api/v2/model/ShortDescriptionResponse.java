package ru.zennomex.api.v2.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/** The short description of a driver's block (short_description): its text and its type's name. */
public class ShortDescriptionResponse {
    @SerializedName("text")
    private String text = null;

    @SerializedName("type")
    private String type = null;

    public String getText() {
        return this.text;
    }

    public String getType() {
        return this.type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShortDescriptionResponse other = (ShortDescriptionResponse) o;
        return Objects.equals(this.text, other.text) && Objects.equals(this.type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.text, this.type);
    }

    @Override
    public String toString() {
        return "class ShortDescriptionResponse {\n    text: " + this.text + "\n    type: " + this.type + "\n}";
    }
}
