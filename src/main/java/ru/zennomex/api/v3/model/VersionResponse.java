/*
 * Holds three values that Gson reads from the JSON keys "build", "title" and "version": a boxed
 * Integer and two strings. All three start null, and each has a getter, a void setter and a fluent
 * method returning this. equals and hashCode compare all three fields, and toString prints them
 * through toIndentedString.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.ToStringAppender;

import format.Continuation2;

public class VersionResponse {
  /**
   * Boxed Integer, unlike the string version field; null means the key was absent, and unboxing
   * null throws NullPointerException.
   */
  @SerializedName("build")
  private Integer build = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("version")
  private String version = null;

  /**
   * Null becomes "null"; otherwise newlines gain four spaces so multi-line values stay indented.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public VersionResponse build(Integer build) {
    this.build = build;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so subclasses never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VersionResponse versionResponse = (VersionResponse) o;
    return Objects.equals(this.build, versionResponse.build) &&
        Objects.equals(this.title, versionResponse.title) &&
        Objects.equals(this.version, versionResponse.version);
  }

  public Integer getBuild() {
    return build;
  }

  public String getTitle() {
    return title;
  }

  public String getVersion() {
    return version;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields equals uses; changing one after insertion into a hash-based
    // collection changes the hash.
    return Objects.hash(build, title, version);
  }

  public void setBuild(Integer build) {
    this.build = build;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public VersionResponse title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    // Appends build, title and version in that order via toIndentedString and returns the finished
    // text.
    StringBuilder sb = f_2.a("class VersionResponse {\n", "    build: ");
    ToStringAppender.append(sb, toIndentedString(build), "\n", "    title: ");
    ToStringAppender.append(sb, toIndentedString(title), "\n", "    version: ");
    return Continuation2.finish(sb, toIndentedString(version), "", "");
  }

  public VersionResponse version(String version) {
    this.version = version;
    return this;
  }
}
