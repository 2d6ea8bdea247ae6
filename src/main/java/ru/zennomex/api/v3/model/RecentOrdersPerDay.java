/*
 * Holds one day's recent orders together with the day value and two money totals, bound to JSON
 * keys by Gson through the field annotations. Every field starts null, so keys missing from the
 * JSON stay null. The fluent setters return this for chaining, and the orders list is created on
 * the first addOrdersItem call. equals, hashCode and toString all read the same four fields.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import formatting.ToStringHelper;

import tostring.Continuation2;

public class RecentOrdersPerDay {

    @SerializedName("orders")
    private List<RecentOrder> orders = null;

    @SerializedName("orders_day")
    private Long ordersDay = null;

    @SerializedName("total")
    private Long total = null;

    @SerializedName("total_after_commission")
    private Long totalAfterCommission = null;
    
    /**
     * Adds four spaces after every line break so that a nested value's multi-line toString output
     * lines up under its label; for example "a\nb" becomes "a\n    b", and null prints as "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on the first call and then appends to it. A list given through orders or
     * setOrders is appended to directly, because the field keeps that reference.
     */
    public RecentOrdersPerDay addOrdersItem(RecentOrder ordersItem) {
        if (this.orders == null) {
            this.orders = new ArrayList<>();
        }
        this.orders.add(ordersItem);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass is never
        // equal to an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecentOrdersPerDay recentOrdersPerDay = (RecentOrdersPerDay) o;
        // Lists compare element by element in order, and two null fields count as equal.
        return Objects.equals(this.orders, recentOrdersPerDay.orders) &&
                Objects.equals(this.ordersDay, recentOrdersPerDay.ordersDay) &&
                Objects.equals(this.total, recentOrdersPerDay.total) &&
                Objects.equals(this.totalAfterCommission, recentOrdersPerDay.totalAfterCommission);
    }

    /**
     * Get orders
     * @return orders
    */
    
    public List<RecentOrder> getOrders() {
        return orders;
    }

    /**
     * Get ordersDay
     * @return ordersDay
    */
    
    public Long getOrdersDay() {
        return ordersDay;
    }

    /**
     * Get total
     * @return total
    */
    
    public Long getTotal() {
        return total;
    }

    /**
     * Get totalAfterCommission
     * @return totalAfterCommission
    */
    
    public Long getTotalAfterCommission() {
        return totalAfterCommission;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(orders, ordersDay, total, totalAfterCommission);
    }

    public RecentOrdersPerDay orders(List<RecentOrder> orders) {
        this.orders = orders;
        return this;
    }

    public RecentOrdersPerDay ordersDay(Long ordersDay) {
        this.ordersDay = ordersDay;
        return this;
    }

    public void setOrders(List<RecentOrder> orders) {
        this.orders = orders;
    }

    public void setOrdersDay(Long ordersDay) {
        this.ordersDay = ordersDay;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public void setTotalAfterCommission(Long totalAfterCommission) {
        this.totalAfterCommission = totalAfterCommission;
    }

    @Override
    public String toString() {
        // Builds a labelled text with one field per line, and each value passes through
        // toIndentedString.
        StringBuilder sb = f_2.a("class RecentOrdersPerDay {\n", "    orders: ");
        ToStringHelper.appendAll(sb, toIndentedString(orders), "\n", "    ordersDay: ");
        ToStringHelper.appendAll(sb, toIndentedString(ordersDay), "\n", "    total: ");
        ToStringHelper.appendAll(sb, toIndentedString(total), "\n", "    totalAfterCommission: ");
        return Continuation2.appendAndBuild(sb, toIndentedString(totalAfterCommission), "", "");
    }

    public RecentOrdersPerDay total(Long total) {
        this.total = total;
        return this;
    }

    public RecentOrdersPerDay totalAfterCommission(Long totalAfterCommission) {
        this.totalAfterCommission = totalAfterCommission;
        return this;
    }

}
