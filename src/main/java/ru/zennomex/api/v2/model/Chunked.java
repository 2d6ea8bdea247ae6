/*
 * Carries a version, a list of Polygons, a list of Points and a contour width, mapped to JSON by
 * Gson. Unlike the scalar fields, data and points start as empty ArrayLists, so addDataItem and
 * addPointsItem can append without creating a list first. The data, points, setData and setPoints
 * methods replace the whole list with the caller's reference, and later add calls then write into
 * that list. equals, hashCode and toString all cover version, data, points and contourWidth in
 * that order.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.IndentedStringAppender;

import text.Continuation2;

public class Chunked {
  @SerializedName("version")
  private Integer version;

  /**
   * Initialised empty, so a newly built object has an empty list rather than null. An explicit
   * JSON null for this key still leaves the field null after Gson parses it.
   */
  @SerializedName("data")
  private List<Polygons> data = new ArrayList<>();

  @SerializedName("points")
  private List<Points> points = new ArrayList<>();

  @SerializedName("contour_width")
  private Integer contourWidth;

  private String toIndentedString(Object obj) {
    return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
  }

  /**
   * Appends without a null check, so after data(null) or setData(null) this call throws
   * NullPointerException.
   */
  public Chunked addDataItem(Polygons dataItem) {
    this.data.add(dataItem);
    return this;
  }

  public Chunked addPointsItem(Points pointsItem) {
    this.points.add(pointsItem);
    return this;
  }

  public Chunked contourWidth(Integer contourWidth) {
    this.contourWidth = contourWidth;
    return this;
  }

  /**
   * Stores the given list itself, not a copy, so changes the caller makes to that list afterwards
   * show up here.
   */
  public Chunked data(List<Polygons> data) {
    this.data = data;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Chunked chunked = (Chunked) o;
    // List fields compare element by element in order through List.equals. Whether two Polygons or
    // Points entries match therefore depends on those types' own equals.
    return Objects.equals(this.version, chunked.version) &&
        Objects.equals(this.data, chunked.data) &&
        Objects.equals(this.points, chunked.points) &&
        Objects.equals(this.contourWidth, chunked.contourWidth);
  }

  /**
   * Get contourWidth
   *
   * @return contourWidth
   */

  public Integer getContourWidth() {
    return contourWidth;
  }

  /**
   * Get data
   *
   * @return data
   */

  public List<Polygons> getData() {
    return data;
  }

  /**
   * Get points
   *
   * @return points
   */

  public List<Points> getPoints() {
    return points;
  }

  /**
   * Get version
   *
   * @return version
   */

  public Integer getVersion() {
    return version;
  }

  @Override
  public int hashCode() {
    return Objects.hash(version, data, points, contourWidth);
  }

  public Chunked points(List<Points> points) {
    this.points = points;
    return this;
  }

  public void setContourWidth(Integer contourWidth) {
    this.contourWidth = contourWidth;
  }

  public void setData(List<Polygons> data) {
    this.data = data;
  }

  public void setPoints(List<Points> points) {
    this.points = points;
  }

  public void setVersion(Integer version) {
    this.version = version;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class Chunked {\n", "    version: ");
    IndentedStringAppender.append(sb, toIndentedString(version), "\n", "    data: ");
    IndentedStringAppender.append(sb, toIndentedString(data), "\n", "    points: ");
    IndentedStringAppender.append(sb, toIndentedString(points), "\n", "    contourWidth: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(contourWidth), "", "");
  }

  public Chunked version(Integer version) {
    this.version = version;
    return this;
  }

}
