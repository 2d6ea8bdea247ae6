package ru.zennomex.driver.model.data.log;

import app.MainApplication;

import java.util.List;

import mg.b_2;

import ru.zennomex.driver.api.v1.entity.offer.OrderCoefficient;

/**
 * Log entry for one order. Most values are passed in as ready-made strings, and unset ones stay
 * null.
 */
public class OrderLog extends UserLog {
    @b_2("additionalServices")
    private List<String> mAdditionalServices;
    @b_2("almostFinishing")
    private String mAlmostFinishing;
    @b_2("calcOrderPrice")
    private String mCalcOrderPrice;
    @b_2("CollAddrTypeMenu")
    private String mCollAddrTypeMenu;
    @b_2("DeliveryAddrTypeMenu")
    private String mDeliveryAddrTypeMenu;
    @b_2("distanceToDriver")
    private String mDistanceToDriver;
    @b_2("fixedPrice")
    private String mFixedPrice;
    @b_2("fixedTime")
    private String mFixedTime;
    @b_2("needToPay")
    private String mNeedToPay;
    @b_2("orderCancelReason")
    private String mOrderCancelReasonJson;
    @b_2("orderCoefficient")
    private OrderCoefficient mOrderCoefficient;
    @b_2("orderComment")
    private String mOrderComment;
    @b_2("order_id")
    private String mOrderId;
    @b_2("payedByRewards")
    private String mPayedByRewards;
    @b_2("paymentMethod")
    private String mPaymentMethod;
    @b_2("percent")
    private String mPercent;
    @b_2("receivedByCash")
    private String mReceivedByCash;
    @b_2("revision")
    private String mRevision;
    @b_2("rewardsToClient")
    private String mRewardsToClient;
    @b_2("screenOn")
    private Boolean mScreenOn;
    @b_2("waitTime")
    private String mWaitTime;

    public OrderLog(String orderId) {
        // The bank id is read once, when the log is built; later changes to the user do not reach
        // this log. This needs MainApplication to have a user available.
        super(MainApplication.getInstance().userProvider.get().getBankId());
        this.mOrderId = orderId;
    }

    /**
     * The list is stored by reference here, so later changes to it show in this log.
     */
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

    /**
     * Replaces the id given to the constructor.
     */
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
