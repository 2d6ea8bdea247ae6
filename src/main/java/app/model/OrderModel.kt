/*
 * Pairs a Completable from getOrder with an isLoaded flag that callers can read without
 * subscribing.
 */
package app.model

import io.reactivex.Completable

interface OrderModel {

    fun getOrder(): Completable

    val isLoaded: Boolean
}
