/*
 * Keeps the latest ActiveOrderLoadingState, which starts with isLoading and delayToOrderUpdate
 * both false. saveItem replaces it, and getItems returns the holder itself as the observable.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.order.model.ActiveOrderLoadingState
import app.store.ItemRepository

/**
 * Хранит последнее состояние загрузки активного заказа
 */
internal class ActiveOrderStateStore : ItemRepository {

    private val state: jk.f_2<ActiveOrderLoadingState> = jk.a_2.y0(ActiveOrderLoadingState(isLoading = false, delayToOrderUpdate = false))

    override fun getItems(): lj.o_2<ActiveOrderLoadingState> = state

    override fun saveItem(loadingState: ActiveOrderLoadingState) {
        state.f(loadingState)
    }
}
