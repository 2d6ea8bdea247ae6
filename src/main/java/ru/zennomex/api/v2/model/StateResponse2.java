/*
 * Carries a list of photo type items and a last-success value, mapped to JSON keys by Gson
 * annotations. The list starts null and is created only when the first item is added, so a
 * response with no "type_items" key keeps it null. equals, hashCode and toString all cover both
 * fields.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.StringBuilderHelper;

import text.Continuation2;

public class StateResponse2 {
  @SerializedName("type_items")
  private List<PhotoTypeItem> typeItems = null;

  @SerializedName("last_success_date")
  private Integer lastSuccessDate = null;

  /**
   * Creates an ArrayList on first use, so callers need no null check before adding; if a list was
   * set earlier, the item goes into that same list object.
   */
  public StateResponse2 addTypeItemsItem(PhotoTypeItem typeItemsItem) {
    if (typeItems == null) {
      typeItems = new ArrayList<PhotoTypeItem>();
    }
    typeItems.add(typeItemsItem);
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
    StateResponse2 StateResponse2 = (StateResponse2) o;
    // List equality is element by element in order, so a null list and an empty list are not
    // equal, nor are two lists holding the same items in a different order.
    return Objects.equals(this.typeItems, StateResponse2.typeItems) &&
        Objects.equals(this.lastSuccessDate, StateResponse2.lastSuccessDate);
  }

  public Integer getLastSuccessDate() {
    return lastSuccessDate;
  }

  /**
   * Returns the held list itself, so changes made through it show up in later equals, hashCode and
   * toString results.
   */
  public List<PhotoTypeItem> getTypeItems() {
    return typeItems;
  }

  @Override
  public int hashCode() {
    return Objects.hash(typeItems, lastSuccessDate);
  }

  public StateResponse2 lastSuccessDate(Integer lastSuccessDate) {
    this.lastSuccessDate = lastSuccessDate;
    return this;
  }

  public void setLastSuccessDate(Integer lastSuccessDate) {
    this.lastSuccessDate = lastSuccessDate;
  }

  public void setTypeItems(List<PhotoTypeItem> typeItems) {
    this.typeItems = typeItems;
  }


  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class StateResponse2 {\n", "    typeItems: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(typeItems), "\n", "    lastSuccessDate: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(lastSuccessDate), "", "");
  }

  public StateResponse2 typeItems(List<PhotoTypeItem> typeItems) {
    this.typeItems = typeItems;
    return this;
  }

  /**
   * Null prints as "null"; otherwise each newline is followed by four spaces, so a nested item's
   * multi-line text stays indented under "typeItems:".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
