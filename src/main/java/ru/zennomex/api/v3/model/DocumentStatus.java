/*
 * Describes the state of one document by id, together with a check sum and a status that Gson maps
 * from a lowercase string through the nested StatusEnum and its Adapter. An incoming status string
 * that matches no constant becomes a null field instead of a parse error. equals and hashCode use
 * checkSum, id and status, and the fluent methods return this so a caller can build an instance in
 * one chain.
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

public class DocumentStatus {
  @SerializedName("check_sum")
  private String checkSum = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("status")
  private StatusEnum status = null;


  @JsonAdapter(StatusEnum.Adapter.class)
  public enum StatusEnum {

    UPLOADING("uploading"),

    FAILED("failed");

    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    /**
     * Scans the constants in declaration order and compares their wire strings exactly, so case
     * matters. Text that matches nothing, null included, yields null instead of throwing; for
     * example "uploading" gives UPLOADING, while "Uploading" gives null.
     */
    public static StatusEnum fromValue(String text) {
      for (StatusEnum statusEnum : values()) {
        if (String.valueOf(statusEnum.value).equals(text)) {
          return statusEnum;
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

    public static class Adapter extends TypeAdapter<StatusEnum> {
      @Override
      public void write(JsonWriter writer, StatusEnum statusEnum) throws IOException {
        // Writes the lowercase wire string, which read turns back into the same constant, so each
        // constant round-trips.
        writer.value(statusEnum.getValue());
      }

      @Override
      public StatusEnum read(JsonReader reader) throws IOException {
        // Reads the token as a string and maps it through fromValue; for example "failed" becomes
        // FAILED, and any text that no constant carries becomes null.
        return StatusEnum.fromValue(String.valueOf(reader.nextString()));
      }
    }
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public DocumentStatus checkSum(String checkSum) {
    this.checkSum = checkSum;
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
    DocumentStatus documentStatus = (DocumentStatus) o;
    // The status field compares by enum identity, and two nulls count as equal.
    return Objects.equals(this.checkSum, documentStatus.checkSum) && Objects.equals(this.id, documentStatus.id) && Objects.equals(this.status, documentStatus.status);
  }

  public String getCheckSum() {
    return this.checkSum;
  }

  public String getId() {
    return this.id;
  }

  public StatusEnum getStatus() {
    return this.status;
  }

  @Override
  public int hashCode() {
    // Hashes the three fields that equals compares.
    return Objects.hash(this.checkSum, this.id, this.status);
  }

  public DocumentStatus id(String id) {
    this.id = id;
    return this;
  }

  public void setCheckSum(String checkSum) {
    this.checkSum = checkSum;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public DocumentStatus status(StatusEnum status) {
    this.status = status;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = f_2.a("class DocumentStatus {\n", "    checkSum: ");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.checkSum), "\n", "");
    StringBuilderHelper.appendAll(sb, toIndentedString(this.id), "\n", "    status: ");
    return Continuation2.appendAndBuild(sb, toIndentedString(this.status), "", "");
  }
}
