/*
 * Supplies a key callback that ignores the key code and event.
 */
package app.orderdetails

import android.view.KeyEvent

object NoOpKeyAction : Function2<Int, KeyEvent, Unit> {

    override fun invoke(keyCode: Int, event: KeyEvent) {}
}
