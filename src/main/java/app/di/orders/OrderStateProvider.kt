/*
 * Exposes the state as an o_2 holding IconColor values.
 */
package app.di.orders

import app.chatbutton.IconColor
import lj.o_2

interface OrderStateProvider {
    val state: o_2<IconColor>
}
