/*
 * Carries a package name and an int installed value, which Gson maps to the JSON keys package and
 * installed. The constructor sets both values at once, and the setters can replace either one
 * later.
 */
package ru.zennomex.driver.api.data;

import com.google.gson.annotations.SerializedName;

public class SaveCompetitorsPackagesInfo {
    @SerializedName("package")
    private String mPackage;
    @SerializedName("installed")
    private int mInstalled;

    public SaveCompetitorsPackagesInfo(String packageName, int installed) {
        this.mPackage = packageName;
        this.mInstalled = installed;
    }

    public int getInstalled() {
        return mInstalled;
    }

    public String getPackage() {
        return mPackage;
    }

    public void setInstalled(int installed) {
        this.mInstalled = installed;
    }

    public void setPackage(String packageName) {
        this.mPackage = packageName;
    }
}
