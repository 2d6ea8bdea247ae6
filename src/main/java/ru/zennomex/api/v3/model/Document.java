/*
 * Holds one document record that Gson reads from and writes to JSON: six nullable fields, each
 * bound to a snake_case key by @SerializedName and left null when that key is absent. Values go in
 * through either the void setters or the same-named fluent methods, which return this so calls can
 * be chained, and come out through the getters. equals and hashCode work over the same six fields,
 * so two instances built from identical JSON compare equal and hash alike. toString prints the
 * fields one per line, passing each through toIndentedString.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.StringBuilderHelper;

import z2.Continuation2;

public class Document {
  @SerializedName("document_type")
  private String documentType = null;

  @SerializedName("period")
  private Integer period = null;

  @SerializedName("signed")
  private Boolean signed = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("uuid")
  private String uuid = null;

  /**
   * Renders one field for toString. Null becomes the text null, and four spaces are added after
   * every newline so a multi-line nested value stays indented under its label; for example "a\nb"
   * becomes "a\n    b".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public Document documentType(String documentType) {
    this.documentType = documentType;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes instead of using instanceof means an instance of a subclass never
    // equals a Document, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Document document = (Document) o;
    // Objects.equals treats two null fields as equal, so two freshly built Documents with nothing
    // set compare equal.
    return Objects.equals(this.documentType, document.documentType) && Objects.equals(this.period, document.period) && Objects.equals(this.signed, document.signed) && Objects.equals(this.title, document.title) && Objects.equals(this.url, document.url) && Objects.equals(this.uuid, document.uuid);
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

  public String getUrl() {
    return this.url;
  }

  public String getUuid() {
    return this.uuid;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects get equal hash codes.
    // Changing any of these fields while the object is a key in a hash collection leaves it in the
    // wrong bucket.
    return Objects.hash(this.documentType, this.period, this.signed, this.title, this.url, this.uuid);
  }

  /**
   * Returns the boxed value, which is null when the JSON had no signed key, so unboxing it
   * straight into a boolean can throw NullPointerException.
   */
  public Boolean isSigned() {
    return this.signed;
  }

  public Document period(Integer period) {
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

  public void setUrl(String url) {
    this.url = url;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public Document signed(Boolean signed) {
    this.signed = signed;
    return this;
  }

  public Document title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class Document {\n", "    documentType: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.documentType), "\n", "    period: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.period), "\n", "    signed: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.signed), "\n", "    title: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.title), "\n", "    url: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.url), "\n", "    uuid: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(this.uuid), "", "");
  }

  public Document url(String url) {
    this.url = url;
    return this;
  }

  public Document uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }
}
