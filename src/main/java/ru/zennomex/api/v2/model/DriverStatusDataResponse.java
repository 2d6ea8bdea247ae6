/*
 * Holds the driver status payload that Gson fills from JSON: two text fields, two permission
 * flags, a list of taxi house entries, nested description, document and photo-control objects, and
 * an app link. Each field has a reader and two writers: a fluent one that returns the same
 * instance so calls can chain, and a void setter. None of these checks or copies its argument.
 * equals, hashCode and toString all walk the same nine fields, so a new field must be added to all
 * three to keep equal objects hashing alike and printing fully. Every field starts null and stays
 * null when its key is absent from the JSON.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.StringFieldAppender;

import strings.Continuation2;

public class DriverStatusDataResponse {

    @SerializedName("message")
    private String message = null;
    @SerializedName("description")
    private String description = null;
    @SerializedName("allow_contact_support")
    private Boolean allowContactSupport = null;
    @SerializedName("allow_change_account")
    private Boolean allowChangeAccount = null;
    /**
     * Null and an empty list are different states here: equals treats them as unequal, and
     * addTaxiHouseAddressListItem creates a list only in the null case.
     */
    @SerializedName("taxi_house_address_list")
    private List<TaxiHouseResponse> taxiHouseAddressList = null;
    @SerializedName("short_description")
    private ShortDescriptionResponse shortDescription = null;
    @SerializedName("upload_documents")
    private UploadDocumentsResponse uploadDocuments = null;
    /**
     * The JSON key photo_control fills fenteNor, so for Gson the field name can change only while
     * this annotation keeps the key.
     */
    @SerializedName("photo_control")
    private FenteNorResponse fenteNor = null;
    @SerializedName("google_app_url")
    private String googleAppUrl = null;

    /**
     * Turns a field into text for toString. Null becomes the word null, and each line break gains
     * four spaces so a nested object's multi-line text stays indented under its label; for example
     * "a\nb" becomes "a\n    b".
     */
    private String toIndentedString(Object object) {
        return object == null ? "null" : object.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on first use, then appends. If a list was given earlier through the
     * setter or fluent method, the item goes into that same caller-owned list, and an unmodifiable
     * list there makes add throw UnsupportedOperationException. Null items are accepted.
     */
    public DriverStatusDataResponse addTaxiHouseAddressListItem(TaxiHouseResponse taxiHouseAddressListItem) {
        if (this.taxiHouseAddressList == null) {
            this.taxiHouseAddressList = new ArrayList();
        }

        this.taxiHouseAddressList.add(taxiHouseAddressListItem);
        return this;
    }

    public DriverStatusDataResponse allowChangeAccount(Boolean allowChangeAccount) {
        this.allowChangeAccount = allowChangeAccount;
        return this;
    }

    public DriverStatusDataResponse allowContactSupport(Boolean allowContactSupport) {
        this.allowContactSupport = allowContactSupport;
        return this;
    }

    public DriverStatusDataResponse description(String description) {
        this.description = description;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            DriverStatusDataResponse driverStatusDataResponse = (DriverStatusDataResponse) o;
            // Objects.equals treats two nulls as equal, so two freshly made instances are equal.
            // Lists are compared element by element, in order.
            return Objects.equals(this.message, driverStatusDataResponse.message) &&
                    Objects.equals(this.description, driverStatusDataResponse.description) &&
                    Objects.equals(this.allowContactSupport, driverStatusDataResponse.allowContactSupport) &&
                    Objects.equals(this.allowChangeAccount, driverStatusDataResponse.allowChangeAccount) &&
                    Objects.equals(this.taxiHouseAddressList, driverStatusDataResponse.taxiHouseAddressList) &&
                    Objects.equals(this.shortDescription, driverStatusDataResponse.shortDescription) &&
                    Objects.equals(this.uploadDocuments, driverStatusDataResponse.uploadDocuments) &&
                    Objects.equals(this.fenteNor, driverStatusDataResponse.fenteNor) &&
                    Objects.equals(this.googleAppUrl, driverStatusDataResponse.googleAppUrl);
        } else {
            return false;
        }
    }

    public String getDescription() {
        return this.description;
    }

    public String getGoogleAppUrl() {
        return this.googleAppUrl;
    }

    public String getMessage() {
        return this.message;
    }

    public FenteNorResponse getFenteNor() {
        return this.fenteNor;
    }

    public ShortDescriptionResponse getShortDescription() {
        return this.shortDescription;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object and in
     * its equals and hashCode.
     */
    public List<TaxiHouseResponse> getTaxiHouseAddressList() {
        return this.taxiHouseAddressList;
    }

    public UploadDocumentsResponse getUploadDocuments() {
        return this.uploadDocuments;
    }

    public DriverStatusDataResponse googleAppUrl(String googleAppUrl) {
        this.googleAppUrl = googleAppUrl;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same order that equals compares, which keeps equal objects
        // on equal hashes.
        return Objects.hash(this.message, this.description, this.allowContactSupport, this.allowChangeAccount, this.taxiHouseAddressList, this.shortDescription, this.uploadDocuments, this.fenteNor, this.googleAppUrl);
    }

    /**
     * Returns the boxed value, which is null when the key was absent; unboxing it directly in a
     * condition then throws NullPointerException.
     */
    public Boolean isAllowChangeAccount() {
        return this.allowChangeAccount;
    }

    public Boolean isAllowContactSupport() {
        return this.allowContactSupport;
    }

    public DriverStatusDataResponse message(String message) {
        this.message = message;
        return this;
    }

    public DriverStatusDataResponse fenteNor(FenteNorResponse fenteNor) {
        this.fenteNor = fenteNor;
        return this;
    }

    public void setAllowChangeAccount(Boolean allowChangeAccount) {
        this.allowChangeAccount = allowChangeAccount;
    }

    public void setAllowContactSupport(Boolean allowContactSupport) {
        this.allowContactSupport = allowContactSupport;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoogleAppUrl(String googleAppUrl) {
        this.googleAppUrl = googleAppUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFenteNor(FenteNorResponse fenteNor) {
        this.fenteNor = fenteNor;
    }

    public void setShortDescription(ShortDescriptionResponse shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTaxiHouseAddressList(List<TaxiHouseResponse> taxiHouseAddressList) {
        this.taxiHouseAddressList = taxiHouseAddressList;
    }

    public void setUploadDocuments(UploadDocumentsResponse uploadDocuments) {
        this.uploadDocuments = uploadDocuments;
    }

    public DriverStatusDataResponse shortDescription(ShortDescriptionResponse shortDescription) {
        this.shortDescription = shortDescription;
        return this;
    }

    public DriverStatusDataResponse taxiHouseAddressList(List<TaxiHouseResponse> taxiHouseAddressList) {
        this.taxiHouseAddressList = taxiHouseAddressList;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text field by field. Each step passes one field's indented value, a newline
        // and the label of the next field, so the labels here must follow the field order for each
        // label to pair with its value.
        StringBuilder sb = f_2.a("class DriverStatusDataResponse {\n", "    message: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.message), "\n", "    description: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.description), "\n", "    allowContactSupport: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.allowContactSupport), "\n", "    allowChangeAccount: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.allowChangeAccount), "\n", "    taxiHouseAddressList: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.taxiHouseAddressList), "\n", "    shortDescription: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.shortDescription), "\n", "    uploadDocuments: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.uploadDocuments), "\n", "    fenteNor: ");
        StringFieldAppender.append(sb, this.toIndentedString(this.fenteNor), "\n", "    googleAppUrl: ");
        // The last field is passed with empty trailing pieces, and build returns the finished
        // string.
        return Continuation2.build(sb, this.toIndentedString(this.googleAppUrl), "", "");
    }

    public DriverStatusDataResponse uploadDocuments(UploadDocumentsResponse uploadDocuments) {
        this.uploadDocuments = uploadDocuments;
        return this;
    }
}
