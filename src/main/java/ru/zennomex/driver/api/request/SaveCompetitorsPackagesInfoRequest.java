/*
 * Gson body that wraps a list of SaveCompetitorsPackagesInfo items under the key data.
 */
package ru.zennomex.driver.api.request;

import androidx.annotation.NonNull;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.data.SaveCompetitorsPackagesInfo;

/**
 * Запрос на сохранение информации о пакетах конкурентов
 */
public class SaveCompetitorsPackagesInfoRequest {

    /**
     * Данные
     */
    @SerializedName("data")
    private List<SaveCompetitorsPackagesInfo> mDataPackagesInfoList;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up in
     * the request. The getter hands out that same list.
     */
    public SaveCompetitorsPackagesInfoRequest(@NonNull List<SaveCompetitorsPackagesInfo> dataPackagesInfoList) {
        this.mDataPackagesInfoList = dataPackagesInfoList;
    }

    public List<SaveCompetitorsPackagesInfo> getDataPackagesInfoList() {
        return mDataPackagesInfoList;
    }

    public void setDataPackagesInfoList(List<SaveCompetitorsPackagesInfo> dataPackagesInfoList) {
        this.mDataPackagesInfoList = dataPackagesInfoList;
    }
}
