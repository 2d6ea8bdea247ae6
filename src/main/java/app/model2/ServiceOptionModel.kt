/*
 * Immutable state of a service option row; copy() produces updated checked or loading states.
 */
package app.model2

data class ServiceOptionModel(
        @JvmField val id: String,
        val title: String,
        val isChecked: Boolean,
        val isLoading: Boolean
)
