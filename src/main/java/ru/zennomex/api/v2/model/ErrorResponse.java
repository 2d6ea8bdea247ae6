/*
 * Carries an error reply read from JSON: a numeric code, a message, a list of ErrorItem entries
 * and an ErrorResponseReason. Fluent writers, setters and getters each touch one field.
 * addErrorsItem is the only member with logic beyond that, creating the list on demand. equals,
 * hashCode and toString cover all four fields in the same order.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.StringFieldAppender;

import strings.Continuation2;

public class ErrorResponse {

    @SerializedName("code")
    private Integer code = null;
    @SerializedName("message")
    private String message = null;
    @SerializedName("errors")
    private List<ErrorItem> errors = null;
    @SerializedName("reason")
    private ErrorResponseReason reason = null;

    private String toIndentedString(Object object) {
        return object == null ? "null" : object.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on demand, so a response built only through this method never holds null
     * errors. After errors(list) or setErrors(list), items are added into the caller's own list.
     */
    public ErrorResponse addErrorsItem(ErrorItem errorsItem) {
        if (this.errors == null) {
            this.errors = new ArrayList();
        }

        this.errors.add(errorsItem);
        return this;
    }

    public ErrorResponse code(Integer code) {
        this.code = code;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ErrorResponse errorResponse = (ErrorResponse) o;
            return Objects.equals(this.code, errorResponse.code) && Objects.equals(this.message, errorResponse.message) && Objects.equals(this.errors, errorResponse.errors) && Objects.equals(this.reason, errorResponse.reason);
        } else {
            return false;
        }
    }

    public ErrorResponse errors(List<ErrorItem> errors) {
        this.errors = errors;
        return this;
    }

    public Integer getCode() {
        return this.code;
    }

    public List<ErrorItem> getErrors() {
        return this.errors;
    }

    public String getMessage() {
        return this.message;
    }

    public ErrorResponseReason getReason() {
        return this.reason;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping equal responses on equal
        // hashes; the order of the errors list affects the hash.
        return Objects.hash(this.code, this.message, this.errors, this.reason);
    }

    public ErrorResponse message(String message) {
        this.message = message;
        return this;
    }

    public ErrorResponse reason(ErrorResponseReason reason) {
        this.reason = reason;
        return this;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setErrors(List<ErrorItem> errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReason(ErrorResponseReason reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class ErrorResponse {\n", "    code: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.code), "\n", "    message: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.message), "\n", "    errors: ");
        // The errors list goes through toIndentedString, so any line breaks inside its elements'
        // text are indented one level deeper.
        StringFieldAppender.append(sb, this.toIndentedString(this.errors), "\n", "    reason: ");
        return Continuation2.build(sb, this.toIndentedString(this.reason), "", "");
    }
}
