/*
 * Gson body for rating an order, with a required rating and order id and an optional comment. The
 * class has no getters, so nothing in it reads the fields back.
 */
package ru.zennomex.driver.api.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Оценка заказа
 */

public class OrderRatingRequest {

    @SerializedName("rating")
    private final int rating;

    @SerializedName("idhash")
    private final String orderId;

    @SerializedName("comment")
    @Nullable
    private String comment;

    private OrderRatingRequest(@NonNull String orderId, int rating) {
        this.rating = rating;
        this.orderId = orderId;
    }

    /**
     * A null Integer rating throws NullPointerException when it is unboxed for the private
     * constructor. A null or empty comment leaves the comment field null.
     */
    public OrderRatingRequest(@NonNull String orderId, @NonNull Integer rating, @Nullable String comment) {
        this(orderId, rating);
        if (!TextUtils.isEmpty(comment)) {
            this.comment = comment;
        }
    }
}
