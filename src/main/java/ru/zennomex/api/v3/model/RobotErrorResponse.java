/*
 * Carries an error reply made of a nullable Integer code, a message and a RobotErrorReason, read
 * by Gson from the keys "code", "message" and "reason". Instances are built through chaining
 * setters that return this or through void setters. equals and hashCode use all three fields, and
 * toString renders them under a class header.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.SectionAppender;

import text.Continuation2;

public class RobotErrorResponse {
    /**
     * An Integer, so a missing code stays null; unboxing the value from getCode() into an int
     * throws NullPointerException when it is unset.
     */
    @SerializedName("code")
    private Integer code = null;

    @SerializedName("message")
    private String message = null;

    @SerializedName("reason")
    private RobotErrorReason reason = null;

    /**
     * Indents any multi-line text of the reason object so that it nests under the "reason:" label.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public RobotErrorResponse code(Integer code) {
        this.code = code;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Exact class comparison: subclasses never compare equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RobotErrorResponse robotErrorResponse = (RobotErrorResponse) obj;
        if (!Objects.equals(this.code, robotErrorResponse.code) || !Objects.equals(this.message, robotErrorResponse.message) || !Objects.equals(this.reason, robotErrorResponse.reason)) {
            result = false;
        }
        return result;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public RobotErrorReason getReason() {
        return this.reason;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals; with all three null the hash is 29791 (31 cubed).
        return Objects.hash(new Object[]{this.code, this.message, this.reason});
    }

    public RobotErrorResponse message(String message) {
        this.message = message;
        return this;
    }

    public RobotErrorResponse reason(RobotErrorReason reason) {
        this.reason = reason;
        return this;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReason(RobotErrorReason reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order: code, then message, then reason.
        StringBuilder sb = f_2.a("class RobotErrorResponse {\n", "    code: ");
        SectionAppender.append(sb, toIndentedString(this.code), "\n", "    message: ");
        SectionAppender.append(sb, toIndentedString(this.message), "\n", "    reason: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(this.reason), "", "");
    }
}
