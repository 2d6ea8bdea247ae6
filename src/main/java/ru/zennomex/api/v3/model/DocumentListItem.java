/*
 * Carries the list-entry form of a document through Gson: the same document_type, period, signed,
 * title and uuid keys as Document, but no url. Every field starts null and stays null if its key
 * is missing from the JSON. The setters and the chainable fluent methods write the same fields,
 * and equals, hashCode and toString all cover the five fields in the same order. Because the
 * classes differ, a DocumentListItem never equals a Document even when their shared fields match.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.StringBuilderHelper;

import z2.Continuation2;

public class DocumentListItem {
  @SerializedName("document_type")
  private String documentType = null;

  @SerializedName("period")
  private Integer period = null;

  @SerializedName("signed")
  private Boolean signed = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("uuid")
  private String uuid = null;

  /**
   * Null prints as the text null, and every embedded newline is followed by four spaces so nested
   * text lines up under its field label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public DocumentListItem documentType(String documentType) {
    this.documentType = documentType;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DocumentListItem documentListItem = (DocumentListItem) o;
    // Compares all five fields null-safely; for example, two items whose title is null on both
    // sides but whose uuids differ are not equal.
    return Objects.equals(this.documentType, documentListItem.documentType) && Objects.equals(this.period, documentListItem.period) && Objects.equals(this.signed, documentListItem.signed) && Objects.equals(this.title, documentListItem.title) && Objects.equals(this.uuid, documentListItem.uuid);
  }

  public String getDocumentType() {
    return this.documentType;
  }

  public Integer getPeriod() {
    return this.period;
  }

  public String getTitle() {
    return this.title;
  }

  public String getUuid() {
    return this.uuid;
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, which keeps the equals/hashCode contract intact for use
    // in sets and maps.
    return Objects.hash(this.documentType, this.period, this.signed, this.title, this.uuid);
  }

  /**
   * Returns the boxed value, which may be null, so callers need a null check before treating it as
   * true or false.
   */
  public Boolean isSigned() {
    return this.signed;
  }

  public DocumentListItem period(Integer period) {
    this.period = period;
    return this;
  }

  public void setDocumentType(String documentType) {
    this.documentType = documentType;
  }

  public void setPeriod(Integer period) {
    this.period = period;
  }

  public void setSigned(Boolean signed) {
    this.signed = signed;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public DocumentListItem signed(Boolean signed) {
    this.signed = signed;
    return this;
  }

  public DocumentListItem title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class DocumentListItem {\n", "    documentType: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.documentType), "\n", "    period: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.period), "\n", "    signed: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.signed), "\n", "    title: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.title), "\n", "    uuid: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(this.uuid), "", "");
  }

  public DocumentListItem uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }
}
