package ru.zennomex.driver.model.data.request;

import mg.b_2;

public class UploadFile {

    /**
     * The field names differ from these annotation keys, so renaming a field leaves its key
     * unchanged.
     */
    @b_2("photo")
    private String mImage;

    @b_2("name")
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
