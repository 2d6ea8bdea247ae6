/*
 * Holds the display data for one message item: title and subtitle texts, icon style, badge, and
 * visibility and selection flags.
 */
package app.chat.message

import ridedata.SettingsStore

internal class MessageItemModel(
    val title: String,
    val subtitle: String,
    val icon: ChatStyle,
    val badge: SettingsStore,
    val visible: Boolean,
    val selected: Boolean
)
