/*
 * Wraps a list of string ids under the JSON key ids as a Gson-mapped body. The list starts null
 * and stays null until ids are supplied. addIdsItem creates an ArrayList on first use, while ids
 * and setIds store the caller's list reference itself. equals, hashCode and toString depend only
 * on that list.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import text.Continuation2;

public class ChangesViewedRequest {
  @SerializedName("ids")
  private List<String> ids = null;

  private String toIndentedString(java.lang.Object obj) {
    return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
  }

  /**
   * Creates the list lazily, so the first call on a fresh object turns null into a one-element
   * list. If a list was already set through ids or setIds, items are appended to that same
   * caller-owned list.
   */
  public ChangesViewedRequest addIdsItem(String idsItem) {
    if (this.ids == null) {
      this.ids = new ArrayList<>();
    }
    this.ids.add(idsItem);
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
    ChangesViewedRequest changesViewedRequest = (ChangesViewedRequest) o;
    // A null list and an empty list are not equal here, because Objects.equals treats null as
    // matching only null.
    return Objects.equals(this.ids, changesViewedRequest.ids);
  }

  /**
   * Get ids
   *
   * @return ids
   */

  public List<String> getIds() {
    return ids;
  }

  @Override
  public int hashCode() {
    return Objects.hash(ids);
  }

  public ChangesViewedRequest ids(List<String> ids) {
    this.ids = ids;
    return this;
  }

  public void setIds(List<String> ids) {
    this.ids = ids;
  }

  @Override
  public String toString() {
    return Continuation2.appendAndBuild(f_2.a("class ChangesViewedRequest {\n", "    ids: "), toIndentedString(ids), "", "");
  }

}
