/*
 * Supplies a Boolean callback that ignores its argument and does nothing.
 */
package app.orderdetails

object NoOpBooleanConsumer : Function1<Boolean, Unit> {

    override fun invoke(argument1: Boolean) {}
}
