/*
 * Callback that a row's binding invokes when the alternative is tapped.
 */
package app.alternative

interface ItemClickListener {
    fun onClick()
}
