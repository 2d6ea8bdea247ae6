package app.order.detail

/**
 * Only Coefficient carries a value, kept as a String, not a number.
 */
sealed class OrderDetailServerOption {
    object DeliveryAddressMenu : OrderDetailServerOption()
    class Coefficient(val coefficient: String) : OrderDetailServerOption()
    object FixedMode : OrderDetailServerOption()
    object Hold : OrderDetailServerOption()
}
