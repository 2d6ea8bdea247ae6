/*
 * Carries paging data from a JSON payload: an Integer number and three Long values keyed from, to
 * and totals, each null until Gson or a caller sets it. Every field has a getter, a void setter
 * and a same-named method that sets it and returns this, so calls chain, as in new
 * Pagination().number(2).from(20L).to(39L). equals and hashCode read all four fields in the same
 * order, so equal objects get equal hash codes.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.BuilderAppender;

import strings.Continuation2;

public class Pagination {
    @SerializedName("number")
    private Integer number = null;

    @SerializedName("from")
    private Long from = null;

    @SerializedName("to")
    private Long to = null;

    @SerializedName("totals")
    private Long totals = null;

    public Pagination from(Long from) {
        this.from = from;
        return this;
    }

    public Long getFrom() {
        return this.from;
    }

    public Integer getNumber() {
        return this.number;
    }

    public Long getTo() {
        return this.to;
    }

    public Long getTotals() {
        return this.totals;
    }

    public Pagination number(Integer number) {
        this.number = number;
        return this;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setTo(Long to) {
        this.to = to;
    }

    public void setTotals(Long totals) {
        this.totals = totals;
    }

    public Pagination to(Long to) {
        this.to = to;
        return this;
    }

    public Pagination totals(Long totals) {
        this.totals = totals;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance is never equal
        // to a plain Pagination, even when all four values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Pagination pagination = (Pagination) o;
        if (!(Objects.equals(this.number, pagination.number) && Objects.equals(this.from, pagination.from) && Objects.equals(this.to, pagination.to) && Objects.equals(this.totals, pagination.totals))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.number, this.from, this.to, this.totals});
    }

    @Override
    public String toString() {
        StringBuilder builder = f_2.a("class Pagination {\n", "    number: ");
        BuilderAppender.append(builder, toIndentedString(this.number), "\n", "    from: ");
        BuilderAppender.append(builder, toIndentedString(this.from), "\n", "");
        BuilderAppender.append(builder, toIndentedString(this.to), "\n", "    totals: ");
        return Continuation2.appendAndBuild(builder, toIndentedString(this.totals), "", "");
    }

    /**
     * Null becomes the text null. Otherwise every newline in the value's text gets four spaces
     * after it, so a value a\nb prints as a, a newline, four spaces, then b, lined up under its
     * field.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
