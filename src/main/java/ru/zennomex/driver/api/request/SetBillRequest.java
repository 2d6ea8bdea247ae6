/*
 * Gson body for setting an order's bill: order id hash, bill amount, return-old flag, payment
 * method and a with-debt flag. It declares no constructor, so every field starts at its default
 * (0, false or null) until a setter runs.
 */
package ru.zennomex.driver.api.request;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.v1.entity.offer.PaymentMethod;

/**
 * Установить счётчик
 */
public class SetBillRequest {

    @SerializedName("payment_method")
    private PaymentMethod paymentMethod;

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
     * Признак того, что нужно вернуть старую цену
     */
    @SerializedName("return_old")
    private int mReturnOld;

    /**
     * This field has a setter but no getter, so nothing in this class reads it back. It stays
     * false unless setWithDebt is called.
     */
    @SerializedName("with_debt")
    private boolean withDebt;

    /**
     * Стоимость заказа
     */
    public int getBill() {
        return mBill;
    }

    /**
     * Ид заказа
     */
    public String getIdHash() {
        return mIdHash;
    }

    /**
     * Null unless setPaymentMethod has run; with Gson's default settings payment_method is then
     * omitted.
     */
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Признак того, что нужно вернуть старую цену
     */
    public int getReturnOld() {
        return mReturnOld;
    }

    public void setBill(int bill) {
        this.mBill = bill;
    }

    public void setIdHash(String idHash) {
        this.mIdHash = idHash;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setReturnOld(int returnOld) {
        this.mReturnOld = returnOld;
    }

    public void setWithDebt(boolean withDebt){
        this.withDebt = withDebt;
    }
}
