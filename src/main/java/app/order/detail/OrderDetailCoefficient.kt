package app.order.detail

/**
 * Only CustomCoefficient carries a value, kept as a String, not a number.
 */
sealed class OrderDetailCoefficient {
    object DefaultCoefficient : OrderDetailCoefficient()
    class CustomCoefficient(val coefficient: String) : OrderDetailCoefficient()
    object AbsentCoefficient : OrderDetailCoefficient()
    object NoCoefficient : OrderDetailCoefficient()
}
