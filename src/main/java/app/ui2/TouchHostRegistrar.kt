package app.ui2

import ru.zennomex.api.v3.model.FreightContractResponse

/**
 * Maps the V3 server's freight contract to the screen's [FreightContract]; a field the server
 * leaves out becomes an empty string (an empty list for the route points).
 */
class TouchHostRegistrar {

    fun map(response: FreightContractResponse): FreightContract = FreightContract(
        freightRulesUrl = response.freightRulesUrl.orEmpty(),
        orderNumber = response.orderNumber.orEmpty(),
        riderId = response.riderId.orEmpty(),
        routePoints = response.routePoints.orEmpty(),
        vehicleType = response.vehicleType.orEmpty(),
        tariff = response.tariff.orEmpty(),
        orderTime = response.orderTime.orEmpty(),
        orderDate = response.orderDate.orEmpty(),
        paymentMethod = response.paymentMethod.orEmpty(),
        price = response.price.orEmpty(),
        partnerName = response.partnerName.orEmpty(),
        driverId = response.driverId.orEmpty(),
        authorisedRepresentative = response.authorisedRepresentative.orEmpty(),
        carModel = response.carModel.orEmpty(),
        carNumber = response.carNumber.orEmpty(),
        assignedTime = response.assignedTime.orEmpty(),
        assignedDate = response.assignedDate.orEmpty()
    )
}
