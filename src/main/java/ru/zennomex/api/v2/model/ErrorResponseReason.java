package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** Why the server refused a request, in words for the driver: a title and a description. */
public class ErrorResponseReason {
    @SerializedName("title")
    private String title = null;
    @SerializedName("description")
    private String description = null;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ErrorResponseReason other = (ErrorResponseReason) o;
        return Objects.equals(title, other.title) && Objects.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, description);
    }

    @Override
    public String toString() {
        return "class ErrorResponseReason {\n    title: " + title + "\n    description: " + description + "\n}";
    }
}
