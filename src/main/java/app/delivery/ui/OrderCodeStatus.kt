/*
 * Singleton order states, each setting its status code through the constructor. `OnWayCode` shares
 * "OW" with every `DeliveryItemStatus`, so `statusCode` alone cannot tell those apart; telling
 * them apart needs the type.
 */
package app.delivery.ui

sealed class OrderCodeStatus(
    override val statusCode: String,
) : OrderStatus2() {

    object Requested : OrderCodeStatus("R");
    object Accepted : OrderCodeStatus("A");
    object RequestCancelled : OrderCodeStatus("RC");
    object OnWayCode : OrderCodeStatus("OW");
    object HeadingDelivery : OrderCodeStatus("HD");
    object RequestHandedOver : OrderCodeStatus("RHD");
    object ArrivalRequested : OrderCodeStatus("AR");
    object CheckPoint : OrderCodeStatus("CP");
    object RequestRejected : OrderCodeStatus("RJ");
    object CancelCode : OrderCodeStatus("CC");

}
