package ru.zennomex.api.v2.model;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/** One photo that a check group asks for: its type (the photo's tag), the taken photo and its previews. */
public class GroupPhoto {
  @SerializedName("type")
  private Type type = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("type_preview_url_dark")
  private String typePreviewUrlDark = null;

  @SerializedName("type_preview_url_light")
  private String typePreviewUrlLight = null;

  @SerializedName("camera_preview_icon")
  private String cameraPreviewIcon = null;

  @SerializedName("image_preview_text")
  private String imagePreviewText = null;

  @SerializedName("camera_type")
  private CameraTypeEnum cameraType = null;

  public Type getType() {
    return type;
  }

  public String getUrl() {
    return url;
  }

  public String getTitle() {
    return title;
  }

  public String getTypePreviewUrlDark() {
    return typePreviewUrlDark;
  }

  public String getTypePreviewUrlLight() {
    return typePreviewUrlLight;
  }

  public String getCameraPreviewIcon() {
    return cameraPreviewIcon;
  }

  public String getImagePreviewText() {
    return imagePreviewText;
  }

  public CameraTypeEnum getCameraType() {
    return cameraType;
  }

  /** The photo's type as the server names it; the set of types is the server's, so it is kept as its string. */
  @JsonAdapter(Type.Adapter.class)
  public static class Type {
    private final String value;

    public Type(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    public static class Adapter extends TypeAdapter<Type> {
      @Override
      public void write(final JsonWriter jsonWriter, final Type type) throws IOException {
        jsonWriter.value(type.getValue());
      }

      @Override
      public Type read(final JsonReader jsonReader) throws IOException {
        return new Type(jsonReader.nextString());
      }
    }
  }

  public enum CameraTypeEnum {
    FRONT_CAMERA, BACK_CAMERA
  }
}
