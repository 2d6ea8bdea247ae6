/*
 * Exposes three providers as the orderDetails, orderButtons and orderActions properties.
 */
package app.orderstate

import data.sources.ItemsProvider
import data.sources.ProfileProvider
import data.sources.SettingsProvider

interface OrderStateSource {
    val orderDetails: ItemsProvider
    val orderButtons: ProfileProvider
    val orderActions: SettingsProvider
}
