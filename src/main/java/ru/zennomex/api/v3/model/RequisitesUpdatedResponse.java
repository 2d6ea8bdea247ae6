/*
 * Holds a message string and a Requisites object under the JSON keys "message" and "requisites",
 * which Gson maps onto the fields by those names. Callers fill an instance either through the
 * fluent setters, which return this so calls can be chained, or through the void setters, and read
 * it through the getters. equals and hashCode both use exactly these two fields, and toString
 * renders them as indented lines.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.SectionAppender;

import text.Continuation2;

public class RequisitesUpdatedResponse {
    @SerializedName("message")
    private String message;

    @SerializedName("requisites")
    private Requisites requisites;

    public RequisitesUpdatedResponse() {
        this.message = null;
        this.requisites = null;
    }

    /**
     * Returns the literal "null" for a missing value; otherwise it puts four spaces after every
     * newline, so a nested object's multi-line text such as "a\nb" becomes "a\n    b" and sits one
     * level deeper.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Comparing exact runtime classes means an instance of a subclass never equals an instance
        // of this class, even when both fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RequisitesUpdatedResponse requisitesUpdatedResponse = (RequisitesUpdatedResponse) obj;
        if (!Objects.equals(this.message, requisitesUpdatedResponse.message) || !Objects.equals(this.requisites, requisitesUpdatedResponse.requisites)) {
            result = false;
        }
        return result;
    }

    public String getMessage() {
        return this.message;
    }

    public Requisites getRequisites() {
        return this.requisites;
    }

    @Override
    public int hashCode() {
        // Objects.hash starts at 1 and folds 31*h plus each element's hash, so with both fields
        // null the result is 961; a changed field changes the hash, which moves the instance
        // within a hash-based collection.
        return Objects.hash(new Object[]{this.message, this.requisites});
    }

    public RequisitesUpdatedResponse message(String message) {
        this.message = message;
        return this;
    }

    public RequisitesUpdatedResponse requisites(Requisites requisites) {
        this.requisites = requisites;
        return this;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequisites(Requisites requisites) {
        this.requisites = requisites;
    }

    @Override
    public String toString() {
        StringBuilder sb = f_2.a("class RequisitesUpdatedResponse {\n", "    message: ");
        SectionAppender.append(sb, toIndentedString(this.message), "\n", "    requisites: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(this.requisites), "", "");
    }
}
