package ru.zennomex.driver.api.request;

import json.JsonFieldName;

/**
 * Запрос на завершение заказа
 */
public class SetOrderFinishStatusRequest extends SetOrderStatusRequest {

    /**
     * Сумма поездки
     */
    @JsonFieldName("bill")
    private float bill;

    /**
     * Бонус
     */
    @JsonFieldName("bonus")
    private int bonus;

    /**
     * Получено
     */
    @JsonFieldName("received")
    private int received;

    /**
     * Explicitly initialised to 0, the same as the int default, so an unset wallet is sent as 0.
     */
    @JsonFieldName("wallet")
    private int wallet = 0;

    /**
     * The bill is a float in this subclass, while bonus, received and wallet are ints.
     */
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
