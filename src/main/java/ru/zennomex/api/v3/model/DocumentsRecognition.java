/*
 * Carries a document-recognition record through Gson: an approve flag, a check sum, a message id,
 * and a documents type that is mapped to and from its string form by the nested DocumentsTypeEnum
 * and its Adapter. All four fields start null and stay null when their keys are absent, and an
 * unmatched type string also ends up as null. The setters and the chainable fluent methods write
 * the same fields, and equals, hashCode and toString each cover all four in the same order, so
 * instances built from identical JSON compare equal.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import v1.StringBuilderHelper;

import z2.Continuation2;

public class DocumentsRecognition {
  @SerializedName("approve")
  private Boolean approve = null;

  @SerializedName("check_sum")
  private String checkSum = null;

  @SerializedName("documents_type")
  private DocumentsTypeEnum documentsType = null;

  @SerializedName("message_public_id")
  private String messagePublicId = null;


  @JsonAdapter(DocumentsTypeEnum.Adapter.class)
  public enum DocumentsTypeEnum {

    PERSONAL("PERSONAL"),

    CAR("");

    private String value;

    DocumentsTypeEnum(String value) {
      this.value = value;
    }

    /**
     * Walks values() and returns the first constant whose value string equals the text exactly, so
     * "PERSONAL" maps to PERSONAL while "personal" maps to null. Returning null instead of
     * throwing lets an unexpected type from the server deserialize without failing the whole
     * object.
     */
    public static DocumentsTypeEnum fromValue(String text) {
      for (DocumentsTypeEnum documentsTypeEnum : values()) {
        if (String.valueOf(documentsTypeEnum.value).equals(text)) {
          return documentsTypeEnum;
        }
      }
      return null;
    }

    public String getValue() {
      return this.value;
    }

    @Override
    public String toString() {
      return String.valueOf(this.value);
    }

    public static class Adapter extends TypeAdapter<DocumentsTypeEnum> {
      @Override
      public void write(JsonWriter writer, DocumentsTypeEnum documentsTypeEnum) throws IOException {
        // Emits the constant's value string, the same string fromValue looks for when reading.
        writer.value(documentsTypeEnum.getValue());
      }

      @Override
      public DocumentsTypeEnum read(JsonReader reader) throws IOException {
        // Takes the next token as a string and resolves it through fromValue, so unrecognized text
        // becomes a null documentsType.
        return DocumentsTypeEnum.fromValue(String.valueOf(reader.nextString()));
      }
    }
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public DocumentsRecognition approve(Boolean approve) {
    this.approve = approve;
    return this;
  }

  public DocumentsRecognition checkSum(String checkSum) {
    this.checkSum = checkSum;
    return this;
  }

  public DocumentsRecognition documentsType(DocumentsTypeEnum documentsType) {
    this.documentsType = documentsType;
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
    DocumentsRecognition documentsRecognition = (DocumentsRecognition) o;
    // Enum fields compare by identity, and two null fields count as equal.
    return Objects.equals(this.approve, documentsRecognition.approve) && Objects.equals(this.checkSum, documentsRecognition.checkSum) && Objects.equals(this.documentsType, documentsRecognition.documentsType) && Objects.equals(this.messagePublicId, documentsRecognition.messagePublicId);
  }

  public String getCheckSum() {
    return this.checkSum;
  }

  public DocumentsTypeEnum getDocumentsType() {
    return this.documentsType;
  }

  public String getMessagePublicId() {
    return this.messagePublicId;
  }

  @Override
  public int hashCode() {
    // Built from exactly the fields equals uses, so equal instances hash the same.
    return Objects.hash(this.approve, this.checkSum, this.documentsType, this.messagePublicId);
  }

  /**
   * Returns the boxed flag, which is null when the approve key was absent, so a direct unboxing
   * can throw NullPointerException.
   */
  public Boolean isApprove() {
    return this.approve;
  }

  public DocumentsRecognition messagePublicId(String messagePublicId) {
    this.messagePublicId = messagePublicId;
    return this;
  }

  public void setApprove(Boolean approve) {
    this.approve = approve;
  }

  public void setCheckSum(String checkSum) {
    this.checkSum = checkSum;
  }

  public void setDocumentsType(DocumentsTypeEnum documentsType) {
    this.documentsType = documentsType;
  }

  public void setMessagePublicId(String messagePublicId) {
    this.messagePublicId = messagePublicId;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class DocumentsRecognition {\n", "    approve: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.approve), "\n", "    checkSum: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.checkSum), "\n", "    documentsType: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.documentsType), "\n", "    messagePublicId: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(this.messagePublicId), "", "");
  }
}
