/*
 * Holds a small JSON response with a nullable upload flag and a message, which Gson fills by the
 * @SerializedName keys. Values can be set with void setters or with same-named methods that return
 * this for chaining. equals, hashCode and toString all read the same two fields, so they stay
 * consistent.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.BuilderAppender;

import strings.Continuation2;

public class FenteNorResponse {
    /**
     * Boxed Boolean that stays null when the key is absent, so a missing flag can be told apart
     * from false. isPhotosUploaded returns it as is, and unboxing a null into a boolean throws
     * NullPointerException.
     */
    @SerializedName("photos_uploaded")
    private Boolean photosUploaded = null;

    @SerializedName("message")
    private String message = null;

    public String getMessage() {
        return this.message;
    }

    public Boolean isPhotosUploaded() {
        return this.photosUploaded;
    }

    public FenteNorResponse message(String message) {
        this.message = message;
        return this;
    }

    public FenteNorResponse photosUploaded(Boolean photosUploaded) {
        this.photosUploaded = photosUploaded;
        return this;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhotosUploaded(Boolean photosUploaded) {
        this.photosUploaded = photosUploaded;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FenteNorResponse fenteNorResponse = (FenteNorResponse) o;
        // Objects.equals treats null and null as equal, so two fresh instances with nothing set
        // compare equal.
        if (!(Objects.equals(this.photosUploaded, fenteNorResponse.photosUploaded) && Objects.equals(this.message, fenteNorResponse.message))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.photosUploaded, this.message});
    }

    @Override
    public String toString() {
        StringBuilder builder = f_2.a("class FenteNorResponse {\n", "    photosUploaded: ");
        BuilderAppender.append(builder, toIndentedString(this.photosUploaded), "\n", "    message: ");
        return Continuation2.appendAndBuild(builder, toIndentedString(this.message), "", "");
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        // Indents each continuation line by four spaces so multi-line values nest under their
        // label.
        return obj.toString().replace("\n", "\n    ");
    }
}
