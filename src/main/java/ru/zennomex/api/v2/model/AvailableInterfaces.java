/*
 * Holds a set of feature flags read by Gson, one Boolean per JSON key, where any key absent from
 * the payload stays null. Each flag can be changed through a void setter or a fluent method that
 * returns this, and read back through an is reader. equals, hashCode and toString all cover the
 * same six flags in declaration order.
 */
package ru.zennomex.api.v2.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import v1.BuilderAppender;

import text.Continuation2;

public class AvailableInterfaces {

    @SerializedName("accept_order_timer")
    private Boolean acceptOrderTimer = null;

    @SerializedName("free_orders")
    private Boolean freeOrders = null;

    @SerializedName("request_map")
    private Boolean requestMap = null;

    /**
     * The JSON key and the Java name are identical here, so renaming either one on its own breaks
     * the binding.
     */
    @SerializedName("fentenor")
    private Boolean fentenor = null;

    @SerializedName("news")
    private Boolean news = null;

    @SerializedName("robot_mode")
    private Boolean robotMode = null;

    // Indents every line after the first so nested values line up in toString().
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public AvailableInterfaces acceptOrderTimer(Boolean acceptOrderTimer) {
        this.acceptOrderTimer = acceptOrderTimer;
        return this;
    }

    /**
     * A null flag equals only another null flag, so a payload that omits a key is not equal to one
     * that sends false for it.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AvailableInterfaces interfaces = (AvailableInterfaces) o;
            // Lists the six flags in declaration order. Any new flag must also be added here, in
            // hashCode and in toString.
            if (!Objects.equals(this.acceptOrderTimer, interfaces.acceptOrderTimer) || !Objects.equals(this.freeOrders, interfaces.freeOrders) || !Objects.equals(this.requestMap, interfaces.requestMap) || !Objects.equals(this.fentenor, interfaces.fentenor) || !Objects.equals(this.news, interfaces.news) || !Objects.equals(this.robotMode, interfaces.robotMode)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }


    public AvailableInterfaces freeOrders(Boolean freeOrders) {
        this.freeOrders = freeOrders;
        return this;
    }

    /**
     * Built from the same six fields as equals, so equal objects always produce the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.acceptOrderTimer, this.freeOrders, this.requestMap, this.fentenor, this.news, this.robotMode);
    }

    /**
     * May return null, so unboxing it straight into a boolean condition can throw
     * NullPointerException.
     */
    public Boolean isAcceptOrderTimer() {
        return this.acceptOrderTimer;
    }

    public Boolean isFreeOrders() {
        return this.freeOrders;
    }

    public Boolean isNews() {
        return this.news;
    }

    public Boolean isFentenor() {
        return this.fentenor;
    }

    public Boolean isRequestMap() {
        return this.requestMap;
    }

    public Boolean isRobotMode() {
        return this.robotMode;
    }

    public AvailableInterfaces news(Boolean news) {
        this.news = news;
        return this;
    }

    public AvailableInterfaces fentenor(Boolean fentenor) {
        this.fentenor = fentenor;
        return this;
    }

    public AvailableInterfaces requestMap(Boolean requestMap) {
        this.requestMap = requestMap;
        return this;
    }


    public AvailableInterfaces robotMode(Boolean robotMode) {
        this.robotMode = robotMode;
        return this;
    }


    public void setAcceptOrderTimer(Boolean acceptOrderTimer) {
        this.acceptOrderTimer = acceptOrderTimer;
    }

    public void setFreeOrders(Boolean freeOrders) {
        this.freeOrders = freeOrders;
    }

    public void setNews(Boolean news) {
        this.news = news;
    }

    public void setFentenor(Boolean fentenor) {
        this.fentenor = fentenor;
    }

    public void setRequestMap(Boolean requestMap) {
        this.requestMap = requestMap;
    }

    public void setRobotMode(Boolean robotMode) {
        this.robotMode = robotMode;
    }

    @Override
    public String toString() {
        // Each call adds the current flag's value and then the next flag's label, so the labels
        // stay one step ahead of the values.
        StringBuilder builder = f_2.a("class AvailableInterfaces {\n", "    acceptOrderTimer: ");
        BuilderAppender.append(builder, this.toIndentedString(this.acceptOrderTimer), "\n", "    freeOrders: ");
        BuilderAppender.append(builder, this.toIndentedString(this.freeOrders), "\n", "    requestMap: ");
        BuilderAppender.append(builder, this.toIndentedString(this.requestMap), "\n", "    fentenor: ");
        BuilderAppender.append(builder, this.toIndentedString(this.fentenor), "\n", "    news: ");
        BuilderAppender.append(builder, this.toIndentedString(this.news), "\n", "    robotMode: ");
        // Only the last flag's value is passed here, together with empty strings, because no label
        // follows robotMode.
        return Continuation2.finish(builder, this.toIndentedString(this.robotMode), "", "");
    }

}
