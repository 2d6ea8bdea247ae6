/*
 * Holds one freight contract's display data as strings: a rules URL, order details from rider and
 * route to price, then partner, driver, car and assignment details.
 */
package app.ui2

data class FreightContract(
    val freightRulesUrl: String,

    val orderNumber: String,
    val riderId: String,
    val routePoints: List<String>,
    val vehicleType: String,
    val tariff: String,
    val orderTime: String,
    val orderDate: String,
    val paymentMethod: String,
    val price: String,

    val partnerName: String,
    val driverId: String,
    val authorisedRepresentative: String,
    val carModel: String,
    val carNumber: String,
    val assignedTime: String,
    val assignedDate: String
)
