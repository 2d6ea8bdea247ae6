/*
 * Groups the unauthorized and authorized data layers; both default to null.
 */
package app.required

data class AppRequiredData(
    val unauthorizedLayerAppRequiredData: UnauthorizedLayerAppRequiredData? = null,
    val authorizedLayerAppRequiredData: AuthorizedLayerAppRequiredData? = null
)
