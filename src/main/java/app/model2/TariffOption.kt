/*
 * Immutable state of a tariff option, with a nullable name and nullable day and night images.
 */
package app.model2

data class TariffOption(
        @JvmField val id: String,
        val isChecked: Boolean,
        val isLoading: Boolean,
        val name: String?,
        val optionImageDay: String?,
        val optionImageNight: String?
)
