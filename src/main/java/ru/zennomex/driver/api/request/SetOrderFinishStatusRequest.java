/*
 * Extends the status-change request with finish data: bill as a float, and bonus, received and
 * wallet as ints. Gson writes these alongside the inherited fields. None of these JSON keys may
 * repeat one from the parent, since Gson rejects a class with two fields of the same JSON name.
 */
package ru.zennomex.driver.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос на завершение заказа
 */
public class SetOrderFinishStatusRequest extends SetOrderStatusRequest {

    /**
     * Сумма поездки
     */
    @SerializedName("bill")
    private float bill;

    /**
     * Бонус
     */
    @SerializedName("bonus")
    private int bonus;

    /**
     * Получено
     */
    @SerializedName("received")
    private int received;

    /**
     * Starts at 0, which is also what an int field gets by default.
     */
    @SerializedName("wallet")
    private int wallet = 0;

    public float getBill() {
        return bill;
    }

    public int getBonus() {
        return bonus;
    }

    public int getReceived() {
        return received;
    }
    public int getWallet() {
        return wallet;
    }

    public void setBill(float bill) {
        this.bill = bill;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public void setWallet(int wallet) {
        this.wallet = wallet;
    }
}
