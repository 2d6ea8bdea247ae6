/*
 * Carries the title and button label shown by renderNoResult.
 */
package app.ui.noresult

internal class NoResultState(
    val title: String,
    val buttonText:String
)
