package ru.zennomex.api.v3.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * История заказов за период (GET orders/history): the totals and the orders per day that RecentOrderMapper reads.
 */
public class OrdersHistoryResult {

    @SerializedName("orders")
    private List<RecentOrdersPerDay> orders = null;
    @SerializedName("orders_canceled_count")
    private Integer ordersCanceledCount = null;
    @SerializedName("orders_count")
    private Long ordersCount = null;
    @SerializedName("total")
    private Long total = null;
    @SerializedName("total_after_commission")
    private Long totalAfterCommission = null;

    public List<RecentOrdersPerDay> getOrders() {
        return this.orders;
    }

    public Integer getOrdersCanceledCount() {
        return this.ordersCanceledCount;
    }

    public Long getOrdersCount() {
        return this.ordersCount;
    }

    public Long getTotal() {
        return this.total;
    }

    public Long getTotalAfterCommission() {
        return this.totalAfterCommission;
    }
}
