/*
 * Callback interface that receives a single integer value through onValue.
 */
package app.order.state

interface ValueListener {
    fun onValue(i: Int)
}
