/*
 * Builds a request body with a type and a list of PhotoItem, which Gson writes under the "type"
 * and "documents" keys. The list starts as an empty ArrayList, so addDocumentsItem can append
 * without creating it first. TypeEnum is converted to and from its exact string value by its
 * nested Adapter, which Gson uses because of the @JsonAdapter annotation. equals, hashCode and
 * toString cover both fields.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import v1.ToStringHelper;

import strings.Continuation2;

public class UploadGroupPhotosRequest {
  @SerializedName("type")
  private TypeEnum type = null;

  /**
   * Starting non-null means an object that only ever has items added is sent with an empty array
   * rather than a missing or null key.
   */
  @SerializedName("documents")
  private List<PhotoItem> documents = new ArrayList<>();


  // Indents every line after the first so nested objects line up in toString output.
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public UploadGroupPhotosRequest addDocumentsItem(PhotoItem documentsItem) {
    // Relies on documents being non-null; after documents(null) or setDocuments(null) this add
    // throws NullPointerException. A list passed in is kept by reference, so adding here also
    // changes the caller's list.
    this.documents.add(documentsItem);
    return this;
  }

  public UploadGroupPhotosRequest documents(List<PhotoItem> documents) {
    this.documents = documents;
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
    UploadGroupPhotosRequest uploadGroupPhotosRequest = (UploadGroupPhotosRequest) o;
    return Objects.equals(this.type, uploadGroupPhotosRequest.type) &&
        Objects.equals(this.documents, uploadGroupPhotosRequest.documents);
  }

  public List<PhotoItem> getDocuments() {
    return documents;
  }

  public TypeEnum getType() {
    return type;
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, documents);
  }

  public void setDocuments(List<PhotoItem> documents) {
    this.documents = documents;
  }


  public void setType(TypeEnum type) {
    this.type = type;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class UploadGroupPhotosRequest {\n", "    type: ");
    ToStringHelper.append(sb, toIndentedString(type), "\n", "    documents: ");
    return Continuation2.finish(sb, toIndentedString(documents), "", "");
  }

  public UploadGroupPhotosRequest type(TypeEnum type) {
    this.type = type;
    return this;
  }


/**
 * The annotation makes Gson use Adapter for every TypeEnum value, so the JSON carries the value
 * string rather than the default enum handling.
 */
@JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    URGENT_CHECK("URGENT_CHECK"),
    REGULAR_CONTROL("REGULAR_CONTROL"),
    BRAND_CONTROL("BRAND_CONTROL");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /**
     * A linear scan over the three constants with an exact, case-sensitive match; "URGENT_CHECK"
     * gives URGENT_CHECK, while "urgent_check", an unknown string or null gives null.
     */
    public static TypeEnum fromValue(String s) {
      for (TypeEnum typeEnum : TypeEnum.values()) {
        if (String.valueOf(typeEnum.value).equals(s)) {
          return typeEnum;
        }
      }
      return null;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        // Writes the constant's value string, for example BRAND_CONTROL becomes "BRAND_CONTROL".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // An unrecognised string does not throw; fromValue returns null and the field is left
        // null.
        String s = String.valueOf(jsonReader.nextString());
        return TypeEnum.fromValue(s);
      }
    }
  }
}
