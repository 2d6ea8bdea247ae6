/*
 * A tariff entry with day and night icon URLs for its enabled, active and disabled looks, check
 * and loading flags, and an optional option. @JvmField exposes id, isLoading and option to Java as
 * plain fields.
 */
package app.model2

data class TariffModel(
        override val internalId: Int,
        @JvmField val id: String,
        val name: String,
        val isEnabled: Boolean,
        val iconEnabledDayUrl: String,
        val iconActiveDayUrl: String,
        val iconDisabledDayUrl: String,
        val iconEnabledNightUrl: String,
        val iconActiveNightUrl: String,
        val iconDisabledNightUrl: String,
        val isChecked: Boolean,
        @JvmField val isLoading: Boolean,
        @JvmField val option: TariffOption?
) : TariffItem(internalId)
