package ru.zennomex.driver.api.data;

import mg.b_2;

public class SaveCompetitorsPackagesInfo {
    @b_2("package")
    private String mPackage;
    @b_2("installed")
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
