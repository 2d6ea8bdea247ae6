/*
 * Holds an error reply with a numeric code, a message and a list of ErrorResponseItem entries,
 * which Gson fills from the code, errors and message keys. The list starts null and is created
 * only by the first addErrorsItem call. errors(...) and setErrors(...) store the caller's list
 * itself, so later addErrorsItem calls append to that same list.
 */
package ru.zennomex.api.v3.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
  @SerializedName(value = "code")
  private Integer code = null;

  /**
   * Stays null until addErrorsItem or a setter supplies a list, so readers of getErrors must
   * handle null as well as an empty list.
   */
  @SerializedName(value = "errors")
  private List<ErrorResponseItem> errors = null;

  @SerializedName(value = "message")
  private String message = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates an ArrayList on first use, so building an error from a fresh object works. A null item
   * is still appended, since nothing checks it.
   */
  public ErrorResponse addErrorsItem(ErrorResponseItem errorsItem) {
    if (errors == null) {
      errors = new ArrayList<>();
    }
    errors.add(errorsItem);
    return this;
  }

  public ErrorResponse code(Integer code) {
    this.code = code;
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
    ErrorResponse errorResponse = (ErrorResponse) o;
    return Objects.equals(this.code, errorResponse.code) &&
        Objects.equals(this.errors, errorResponse.errors) &&
        Objects.equals(this.message, errorResponse.message);
  }

  public ErrorResponse errors(List<ErrorResponseItem> errors) {
    this.errors = errors;
    return this;
  }

  public Integer getCode() {
    return code;
  }

  public List<ErrorResponseItem> getErrors() {
    return errors;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, errors, message);
  }

  public ErrorResponse message(String message) {
    this.message = message;
    return this;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public void setErrors(List<ErrorResponseItem> errors) {
    this.errors = errors;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ErrorResponse {\n");

    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    errors: ").append(toIndentedString(errors)).append("\n");
    sb.append("    message: ").append(toIndentedString(message));
    return sb.toString();
  }
}
