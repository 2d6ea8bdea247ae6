/*
 * Slider model with a fixed range and a mutable value that starts at initialValue. equals and
 * hashCode are written by hand, so the private initial value and the current value both count.
 */
package app.settings.model

import ru.zennomex.driver.feature.settings.SettingsItem

class SettingsSliderModel(
        val settingsType: SettingsItem,
        val minValue: Int,
        val maxValue: Int,
        private val initialValue: Int
) : SettingsModel {
    var value: Int = initialValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as SettingsSliderModel

        if (settingsType != other.settingsType) return false
        if (minValue != other.minValue) return false
        if (maxValue != other.maxValue) return false
        if (initialValue != other.initialValue) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Fields are folded in declaration order with 31 as the multiplier. For example, min 0, max
     * 10, initial 5 and value 5 give ((((h*31+0)*31+10)*31+5)*31+5). Reassigning value changes the
     * hash.
     */
    override fun hashCode(): Int {
        var result = settingsType.hashCode()
        result = 31 * result + minValue
        result = 31 * result + maxValue
        result = 31 * result + initialValue
        result = 31 * result + value
        return result
    }
}
