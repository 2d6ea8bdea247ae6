/*
 * Plain holder for an upload request body; Gson writes mImage under the JSON key "photo" and mName
 * under "name", so renaming the fields changes nothing on the wire.
 */
package ru.zennomex.driver.model.data.request;

import com.google.gson.annotations.SerializedName;

public class UploadFile {

    /**
     * Gson reads and writes this field under the key "photo", not under its Java name.
     */
    @SerializedName("photo")
    private String mImage;

    @SerializedName("name")
    private String mName;

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setName(String name) {
        mName = name;
    }
}
