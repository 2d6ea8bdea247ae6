/*
 * One status slot's saved navigation data, written through KeyValueStorage, with its JSON names
 * fixed by SerializedName.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.order3.NavigationState
import com.google.gson.annotations.SerializedName as b_2

internal data class StoredNavigationState(
    @field:b_2("orderId")
    val orderId: String,
    @field:b_2("state")
    val state: NavigationState,
    @field:b_2("activeOrderScreenSessionId")
    val activeOrderScreenSessionId: String?
)
