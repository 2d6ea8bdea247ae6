/*
 * Contract for items exposing an observable selected flag for data binding.
 */
package app.config.items

import androidx.databinding.ObservableBoolean

interface SelectableItem {
    val selected: ObservableBoolean
}
