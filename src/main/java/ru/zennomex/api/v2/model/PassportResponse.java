/*
 * Holds passport details read from JSON: name parts, series and number, issue date, issuing body
 * and a registration address, each in a nullable field keyed by its @SerializedName. Gson writes
 * the fields directly. Code can set them through plain setters or through same-named methods that
 * return this for chaining. equals and hashCode both cover all eight fields in one order, and
 * toString lists them one per line through toIndentedString.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.BuilderAppender;

import strings.Continuation2;

public class PassportResponse {
    /**
     * Each string field stays null when its key is absent, which is different from an empty
     * string. Getters return that null as is.
     */
    @SerializedName("name")
    private String name = null;

    @SerializedName("surname")
    private String surname = null;

    @SerializedName("patronymic")
    private String patronymic = null;

    /**
     * Series and number are held as Integer, so leading zeros do not survive once a value is
     * parsed into one: 0123 becomes and prints as 123.
     */
    @SerializedName("series")
    private Integer series = null;

    @SerializedName("number")
    private Integer number = null;

    /**
     * The issue date is kept as the raw string from the JSON, with no parsing or format check, so
     * whatever format is sent passes through unchanged.
     */
    @SerializedName("issued_date")
    private String issuedDate = null;

    @SerializedName("issued_by")
    private String issuedBy = null;

    @SerializedName("registration_address")
    private String registrationAddress = null;

    public String getIssuedBy() {
        return this.issuedBy;
    }

    public String getIssuedDate() {
        return this.issuedDate;
    }

    public String getName() {
        return this.name;
    }

    public Integer getNumber() {
        return this.number;
    }

    public String getPatronymic() {
        return this.patronymic;
    }

    public String getRegistrationAddress() {
        return this.registrationAddress;
    }

    public Integer getSeries() {
        return this.series;
    }

    public String getSurname() {
        return this.surname;
    }

    public PassportResponse issuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
        return this;
    }

    public PassportResponse issuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
        return this;
    }

    public PassportResponse name(String name) {
        this.name = name;
        return this;
    }

    public PassportResponse number(Integer number) {
        this.number = number;
        return this;
    }

    public PassportResponse patronymic(String patronymic) {
        this.patronymic = patronymic;
        return this;
    }

    public PassportResponse registrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
        return this;
    }

    public PassportResponse series(Integer series) {
        this.series = series;
        return this;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
    }

    public void setSeries(Integer series) {
        this.series = series;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public PassportResponse surname(String surname) {
        this.surname = surname;
        return this;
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
        PassportResponse passportResponse = (PassportResponse) o;
        // Equality needs all eight fields to match under Objects.equals, where null equals null.
        // The getClass check keeps subclasses unequal to this class.
        if (!(Objects.equals(this.name, passportResponse.name) && Objects.equals(this.surname, passportResponse.surname) && Objects.equals(this.patronymic, passportResponse.patronymic) && Objects.equals(this.series, passportResponse.series) && Objects.equals(this.number, passportResponse.number) && Objects.equals(this.issuedDate, passportResponse.issuedDate) && Objects.equals(this.issuedBy, passportResponse.issuedBy) && Objects.equals(this.registrationAddress, passportResponse.registrationAddress))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, so equal objects
        // give equal hash codes.
        return Objects.hash(new Object[]{this.name, this.surname, this.patronymic, this.series, this.number, this.issuedDate, this.issuedBy, this.registrationAddress});
    }

    @Override
    public String toString() {
        // Builds the text from a class header and each field's toIndentedString result, in
        // declaration order, so a missing field shows as null rather than being skipped.
        StringBuilder builder = f_2.a("class PassportResponse {\n", "    name: ");
        BuilderAppender.append(builder, toIndentedString(this.name), "\n", "    surname: ");
        BuilderAppender.append(builder, toIndentedString(this.surname), "\n", "    patronymic: ");
        BuilderAppender.append(builder, toIndentedString(this.patronymic), "\n", "    series: ");
        BuilderAppender.append(builder, toIndentedString(this.series), "\n", "    number: ");
        BuilderAppender.append(builder, toIndentedString(this.number), "\n", "    issuedDate: ");
        BuilderAppender.append(builder, toIndentedString(this.issuedDate), "\n", "    issuedBy: ");
        BuilderAppender.append(builder, toIndentedString(this.issuedBy), "\n", "    registrationAddress: ");
        return Continuation2.appendAndBuild(builder, toIndentedString(this.registrationAddress), "", "");
    }

    /**
     * Returns the word null for a missing field. Otherwise it indents every line after the first
     * by four spaces, so a multi-line address such as street\ncity prints with city lined up under
     * the value.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
