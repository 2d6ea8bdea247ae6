/*
 * Models an error reply that Gson parses: a numeric code plus a list of message strings, both null
 * when absent. The list can be replaced whole through errors(...) or setErrors, or grown one item
 * at a time with addErrorsItem. equals, hashCode and toString cover both fields.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.BuilderAppender;

import text.Continuation2;

public class BadRequestResponse {

    @SerializedName("code")
    private Integer code = null;

    @SerializedName("errors")
    private List<String> errors = null;

    // Indents every line after the first so nested values line up in toString().
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list lazily on the first call, so adding to an object whose errors field is null
     * does not throw. Two calls with "a" and then "b" leave the list ["a", "b"].
     */
    public BadRequestResponse addErrorsItem(String error) {
        if (errors == null) {
            errors = new ArrayList<String>();
        }
        // Appends to whatever list is currently held, including one stored earlier through
        // errors(...) or setErrors, so that caller's list is changed too.
        errors.add(error);
        return this;
    }

    public BadRequestResponse code(Integer code) {
        this.code = code;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BadRequestResponse response = (BadRequestResponse) o;
            // List equality depends on order, and a null list does not equal an empty one. For
            // example, code 400 with errors null differs from code 400 with errors [].
            if (!Objects.equals(this.code, response.code) || !Objects.equals(this.errors, response.errors)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }


    /**
     * Stores the reference it is given, without copying, and returns this for chaining.
     */
    public BadRequestResponse errors(List<String> errors) {
        this.errors = errors;
        return this;
    }

    public Integer getCode() {
        return this.code;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it show up in this object.
     */
    public List<String> getErrors() {
        return this.errors;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.code, this.errors);
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    @Override
    public String toString() {
        StringBuilder builder = f_2.a("class BadRequestResponse {\n", "    code: ");
        BuilderAppender.append(builder, this.toIndentedString(this.code), "\n", "    errors: ");
        return Continuation2.finish(builder, this.toIndentedString(this.errors), "", "");
    }
}
