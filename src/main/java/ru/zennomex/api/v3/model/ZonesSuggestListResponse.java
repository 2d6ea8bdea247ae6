/*
 * Gson-mapped response that holds SuggestedZone entries under the JSON key "list". The field
 * starts as an empty ArrayList, so addListItem works on a new instance. list() and setList store
 * the given reference without copying it, and getList returns that same internal list.
 */
package ru.zennomex.api.v3.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ZonesSuggestListResponse {
  @SerializedName("list")
  private List<SuggestedZone> list = new ArrayList<SuggestedZone>();

  /**
   * Appends to whichever list is current; after list(null) or setList(null) this throws
   * NullPointerException.
   */
  public ZonesSuggestListResponse addListItem(SuggestedZone listItem) {
    this.list.add(listItem);
    return this;
  }

  /**
   * Get list
   * @return list
   **/
  
  public List<SuggestedZone> getList() {
    return list;
  }

  public ZonesSuggestListResponse list(List<SuggestedZone> list) {
    this.list = list;
    return this;
  }

  public void setList(List<SuggestedZone> list) {
    this.list = list;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ZonesSuggestListResponse zonesSuggestListResponse = (ZonesSuggestListResponse) o;
    // List.equals compares element by element in order, so the same zones in a different order are
    // not equal.
    return Objects.equals(this.list, zonesSuggestListResponse.list);
  }

  @Override
  public int hashCode() {
    return Objects.hash(list);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ZonesSuggestListResponse {\n");
    
    sb.append("    list: ").append(toIndentedString(list));
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
