/*
 * Carries order details to be logged next to the base UserLog fields: the order id plus optional
 * pricing, payment, address-menu, timing, screen and cancel-reason values, each written under its
 * own JSON key. Every field has a setter and none has a getter. Apart from the order id given to
 * the constructor, each field stays null until its setter is called, so Gson leaves it out of the
 * output.
 */
package ru.zennomex.driver.model.data.log;

import app.MainApplication;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import ru.zennomex.driver.api.v1.entity.offer.OrderCoefficient;

public class OrderLog extends UserLog {
    @SerializedName("additionalServices")
    private List<String> mAdditionalServices;
    @SerializedName("almostFinishing")
    private String mAlmostFinishing;
    @SerializedName("calcOrderPrice")
    private String mCalcOrderPrice;
    /**
     * Gson uses the key exactly as written, so these two capitalised names appear as-is in the
     * output, unlike the camel-case keys around them.
     */
    @SerializedName("CollAddrTypeMenu")
    private String mCollAddrTypeMenu;
    @SerializedName("DeliveryAddrTypeMenu")
    private String mDeliveryAddrTypeMenu;
    @SerializedName("distanceToDriver")
    private String mDistanceToDriver;
    @SerializedName("fixedPrice")
    private String mFixedPrice;
    @SerializedName("fixedTime")
    private String mFixedTime;
    @SerializedName("needToPay")
    private String mNeedToPay;
    /**
     * Holds a cancel reason that is already JSON text, so Gson writes it as a quoted string rather
     * than a nested object.
     */
    @SerializedName("orderCancelReason")
    private String mOrderCancelReasonJson;
    /**
     * Gson serializes this as a nested object built from its own fields.
     */
    @SerializedName("orderCoefficient")
    private OrderCoefficient mOrderCoefficient;
    @SerializedName("orderComment")
    private String mOrderComment;
    @SerializedName("order_id")
    private String mOrderId;
    @SerializedName("payedByRewards")
    private String mPayedByRewards;
    @SerializedName("paymentMethod")
    private String mPaymentMethod;
    @SerializedName("percent")
    private String mPercent;
    @SerializedName("receivedByCash")
    private String mReceivedByCash;
    @SerializedName("revision")
    private String mRevision;
    @SerializedName("rewardsToClient")
    private String mRewardsToClient;
    @SerializedName("screenOn")
    private Boolean mScreenOn;
    @SerializedName("waitTime")
    private String mWaitTime;

    public OrderLog(String orderId) {
        // The bank id is taken from the current user before the order id is stored, so
        // MainApplication.getInstance() and its userProvider must already hold a user when an
        // OrderLog is built.
        super(MainApplication.getInstance().userProvider.get().getBankId());
        this.mOrderId = orderId;
    }

    public void setAdditionalServices(List<String> additionalServices) {
        this.mAdditionalServices = additionalServices;
    }

    public void setAlmostFinishing(String almostFinishing) {
        this.mAlmostFinishing = almostFinishing;
    }

    public void setCalcOrderPrice(String calcOrderPrice) {
        this.mCalcOrderPrice = calcOrderPrice;
    }

    public void setCollAddrTypeMenu(String collAddrTypeMenu) {
        this.mCollAddrTypeMenu = collAddrTypeMenu;
    }

    public void setDeliveryAddrTypeMenu(String deliveryAddrTypeMenu) {
        this.mDeliveryAddrTypeMenu = deliveryAddrTypeMenu;
    }

    public void setDistanceToDriver(String distanceToDriver) {
        this.mDistanceToDriver = distanceToDriver;
    }

    public void setFixedPrice(String fixedPrice) {
        this.mFixedPrice = fixedPrice;
    }

    public void setFixedTime(String fixedTime) {
        this.mFixedTime = fixedTime;
    }

    public void setNeedToPay(String needToPay) {
        this.mNeedToPay = needToPay;
    }

    public void setOrderCancelReason(String orderCancelReasonJson) {
        this.mOrderCancelReasonJson = orderCancelReasonJson;
    }

    public void setOrderCoefficient(OrderCoefficient orderCoefficient) {
        this.mOrderCoefficient = orderCoefficient;
    }

    public void setOrderComment(String orderComment) {
        this.mOrderComment = orderComment;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public void setPayedByRewards(String payedByRewards) {
        this.mPayedByRewards = payedByRewards;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.mPaymentMethod = paymentMethod;
    }

    public void setPercent(String percent) {
        this.mPercent = percent;
    }

    public void setReceivedByCash(String receivedByCash) {
        this.mReceivedByCash = receivedByCash;
    }

    public void setRevision(String revision) {
        this.mRevision = revision;
    }

    public void setRewardsToClient(String rewardsToClient) {
        this.mRewardsToClient = rewardsToClient;
    }

    public void setScreenOn(boolean screenOn) {
        this.mScreenOn = screenOn;
    }

    public void setWaitTime(String waitTime) {
        this.mWaitTime = waitTime;
    }
}
