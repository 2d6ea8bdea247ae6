/*
 * Holds three optional values, a checksum string, a path string and an integer size, that Gson
 * maps from their annotated JSON keys. Each can be set through a chaining method or a setter and
 * read by a getter. equals, hashCode and toString all go through checksum, path and size in that
 * order.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.StringAppender;

import format.Continuation2;

public class DiagnosticSpeed {
    @SerializedName("check_sum")
    private String checkSum = null;

    @SerializedName("path")
    private String path = null;

    /**
     * Boxed Integer, so an absent size stays null instead of 0, and equals tells the two apart.
     */
    @SerializedName("size")
    private Integer size = null;

    /**
     * Returns "null" for a missing value and indents continued lines by four spaces under their
     * label.
     */
    private String toIndentedString(Object o) {
        if (o == null)
            return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public DiagnosticSpeed checkSum(String checkSum) {
        this.checkSum = checkSum;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        DiagnosticSpeed diagnosticSpeed = (DiagnosticSpeed) o;
        // Compares checksum, then path, then size, and returns false at the first field that
        // differs.
        boolean same = Objects.equals(this.checkSum, diagnosticSpeed.checkSum);
        if (same) {
            same = Objects.equals(this.path, diagnosticSpeed.path);
            if (same) {
                boolean sameSize = Objects.equals(this.size, diagnosticSpeed.size);
                if (!sameSize)
                    result = false;
                return result;
            }
        }
        return false;
    }

    public String getCheckSum() {
        return this.checkSum;
    }

    public String getPath() {
        return this.path;
    }

    public Integer getSize() {
        return this.size;
    }

    @Override
    public int hashCode() {
        // Hashes the three fields in the same order equals checks them, so equal objects hash
        // alike.
        return Objects.hash(this.checkSum, this.path, this.size);
    }

    public DiagnosticSpeed path(String path) {
        this.path = path;
        return this;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public DiagnosticSpeed size(Integer size) {
        this.size = size;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text in field order, with each value passed through toIndentedString before
        // it is appended.
        StringBuilder stringBuilder = f_2.a("class DiagnosticSpeed {\n", "    checkSum: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.checkSum), "\n", "    path: ");
        StringAppender.appendAll(stringBuilder, toIndentedString(this.path), "\n", "    size: ");
        return Continuation2.appendAndBuild(stringBuilder, toIndentedString(this.size), "", "");
    }
}
