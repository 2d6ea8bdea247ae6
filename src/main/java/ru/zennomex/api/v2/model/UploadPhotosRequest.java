/*
 * Builds a request body holding a list of PhotoItem that Gson writes under the "files" key. The
 * list starts as an empty ArrayList, so items can be appended with addFilesItem straight away.
 * equals and hashCode compare the list by content, and toString prints it.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import strings.Continuation2;

public class UploadPhotosRequest {
  /**
   * Starting empty rather than null means an object that is never given items is sent with an
   * empty array.
   */
  @SerializedName("files")
  private List<PhotoItem> files = new ArrayList<>();


  // Indents every line after the first so nested objects line up in toString output.
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public UploadPhotosRequest addFilesItem(PhotoItem filesItem) {
    // Needs files to be non-null; after files(null) or setFiles(null) this throws
    // NullPointerException. A list passed in through files or setFiles is kept by reference, so it
    // receives the added item too.
    this.files.add(filesItem);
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
    UploadPhotosRequest uploadPhotosRequest = (UploadPhotosRequest) o;
    return Objects.equals(this.files, uploadPhotosRequest.files);
  }

  public UploadPhotosRequest files(List<PhotoItem> files) {
    this.files = files;
    return this;
  }

  public List<PhotoItem> getFiles() {
    return files;
  }

  @Override
  public int hashCode() {
    return Objects.hash(files);
  }

  public void setFiles(List<PhotoItem> files) {
    this.files = files;
  }

  @Override
  public String toString() {
    return Continuation2.finish(f_2.a("class UploadPhotosRequest {\n", "    files: "), toIndentedString(files), "", "");
  }
}
