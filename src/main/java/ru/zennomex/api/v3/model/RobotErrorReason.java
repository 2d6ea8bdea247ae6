package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Why the robot request was refused (RobotErrorResponse.reason). The shape is a guess after the v2
 * ErrorResponseReason: a title and a description for the driver.
 */
public class RobotErrorReason {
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
        RobotErrorReason other = (RobotErrorReason) o;
        return Objects.equals(title, other.title) && Objects.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, description);
    }

    @Override
    public String toString() {
        return "class RobotErrorReason {\n    title: " + title + "\n    description: " + description + "\n}";
    }
}
