/*
 * Single-method callback for dismissing a dialog; implementers decide what dismiss does.
 */
package permissions.dialog

interface DialogDismissListener {
    fun dismiss()
}
