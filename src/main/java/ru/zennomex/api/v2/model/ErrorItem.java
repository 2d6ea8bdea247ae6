package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** One error of a server response: its code and message. */
public class ErrorItem {

    @SerializedName("code")
    private Integer code = null;

    @SerializedName("message")
    private String message = null;

    public ErrorItem code(Integer code) {
        this.code = code;
        return this;
    }

    public ErrorItem message(String message) {
        this.message = message;
        return this;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ErrorItem errorItem = (ErrorItem) o;
        return Objects.equals(code, errorItem.code) && Objects.equals(message, errorItem.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, message);
    }

    @Override
    public String toString() {
        return "class ErrorItem {\n    code: " + toIndentedString(code) + "\n    message: " + toIndentedString(message) + "\n}";
    }

    private String toIndentedString(Object o) {
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }
}
