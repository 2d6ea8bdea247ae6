package ru.zennomex.api.v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of an upload request (UploadPhotosRequest, UploadGroupPhotosRequest) and the server's
 * answer to a photo's upload: its type tag within the check group (GroupPhoto's type) and its url.
 */
public class PhotoItem {
  @SerializedName("type")
  private String type = null;

  @SerializedName("url")
  private String url = null;

  public PhotoItem type(String type) {
    this.type = type;
    return this;
  }

  public PhotoItem url(String url) {
    this.url = url;
    return this;
  }

  public String getType() {
    return type;
  }

  public String getUrl() {
    return url;
  }
}
