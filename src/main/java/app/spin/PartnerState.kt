/*
 * Lists the partner list's outcomes: content, loading, error or empty.
 */
package app.spin

sealed class PartnerState {
    object Content : PartnerState()

    object Loading : PartnerState()

    object Error : PartnerState()

    object Empty : PartnerState()
}
