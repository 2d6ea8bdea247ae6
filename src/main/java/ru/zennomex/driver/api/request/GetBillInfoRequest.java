/*
 * Gson body for a bill query, built through setters because it declares no constructor. bill,
 * not_complete and return_old are ints that default to 0 when never set. wait_time is an Integer
 * that stays null, so a missing wait time can be told apart from a zero one.
 */
package ru.zennomex.driver.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос на получение информации по счётчику
 */
public class GetBillInfoRequest {

    /**
     * Стоимость заказа
     */
    @SerializedName("bill")
    private int mBill;

    /**
     * Ид заказа
     */
    @SerializedName("idhash")
    private String mIdHash;

    /**
     * Признак незавершённого заказа
     */
    @SerializedName("not_complete")
    private int mNotComplete;

    /**
     * Признак того, что нужно вернуть старую цену
     */
    @SerializedName("return_old")
    private int mReturnOld;

    /**
     * Время ожидания
     */
    @SerializedName("wait_time")
    private Integer mWaitTime;

    public int getBill() {
        return mBill;
    }

    public String getIdHash() {
        return mIdHash;
    }

    public int getNotComplete() {
        return mNotComplete;
    }

    public int getReturnOld() {
        return mReturnOld;
    }

    public Integer getWaitTime() {
        return mWaitTime;
    }

    public void setBill(int bill) {
        this.mBill = bill;
    }

    public void setIdHash(String idHash) {
        this.mIdHash = idHash;
    }

    public void setNotComplete(int notComplete) {
        this.mNotComplete = notComplete;
    }

    public void setReturnOld(int returnOld) {
        this.mReturnOld = returnOld;
    }

    /**
     * Passing null clears the wait time; with Gson's default settings the wait_time key is then
     * omitted from the JSON.
     */
    public void setWaitTime(Integer waitTime) {
        this.mWaitTime = waitTime;
    }
}
