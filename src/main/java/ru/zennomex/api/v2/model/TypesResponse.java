/*
 * Wraps one list of PhotoTypeResponseItem that Gson reads from the "photo_type_response_items"
 * key. The list starts null and is created on the first addPhotoTypeResponseItemsItem call, so a
 * response without the key leaves it null. equals and hashCode compare the list by content, and
 * toString prints it through toIndentedString.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.Continuation2;

public class TypesResponse {
  @SerializedName("photo_type_response_items")
  private List<PhotoTypeResponseItem> photoTypeResponseItems = null;


  // Indents every line after the first so nested objects line up in toString output.
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public TypesResponse addPhotoTypeResponseItemsItem(PhotoTypeResponseItem photoTypeResponseItemsItem) {
    // Lazy creation lets the add method work on an object whose list was never set or was missing
    // from the JSON.
    if (this.photoTypeResponseItems == null) {
      this.photoTypeResponseItems = new ArrayList<>();
    }
    this.photoTypeResponseItems.add(photoTypeResponseItemsItem);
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
    TypesResponse typesResponse = (TypesResponse) o;
    // List equality is element-wise and order-sensitive; a null list and an empty list are not
    // equal.
    return Objects.equals(this.photoTypeResponseItems, typesResponse.photoTypeResponseItems);
  }

  public List<PhotoTypeResponseItem> getPhotoTypeResponseItems() {
    return photoTypeResponseItems;
  }

  @Override
  public int hashCode() {
    return Objects.hash(photoTypeResponseItems);
  }

  public TypesResponse photoTypeResponseItems(List<PhotoTypeResponseItem> photoTypeResponseItems) {
    this.photoTypeResponseItems = photoTypeResponseItems;
    return this;
  }

  public void setPhotoTypeResponseItems(List<PhotoTypeResponseItem> photoTypeResponseItems) {
    this.photoTypeResponseItems = photoTypeResponseItems;
  }

  @Override
  public String toString() {
    return Continuation2.finish(f_2.a("class TypesResponse {\n", "    photoTypeResponseItems: "),
        toIndentedString(photoTypeResponseItems), "", "");
  }
}
