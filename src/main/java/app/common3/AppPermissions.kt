/*
 * Immutable set of seven Boolean flags, one per permission named by its field.
 */
package app.common3

data class AppPermissions(
    val camera: Boolean,
    val accessFineLocation: Boolean,
    val accessBackgroundLocation: Boolean,
    val storage: Boolean,
    val phone: Boolean,
    val overlay: Boolean,
    val notifications: Boolean
)
