/*
 * Turns an IconColor state into an a_2 through createMapper.
 */
package app.di.orders

import app.chatbutton.IconColor
import lj.a_2

interface OrderSubscriptionFactory {
    fun createMapper(state: IconColor): a_2
}
