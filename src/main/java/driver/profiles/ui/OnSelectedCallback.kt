/*
 * Module-internal, one-method callback; ProfilesAdapter's click handler implements onSelected to
 * mark its row.
 */
package driver.profiles.ui

internal interface OnSelectedCallback {

    fun onSelected()
}
