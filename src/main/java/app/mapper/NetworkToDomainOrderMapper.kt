/*
 * Converts one order response from the network into the domain Order that the app works with. A
 * single apply call reads the response field by field and builds the parts in turn: order details,
 * rider pickup info, status, pickup address, destination list, rider, available statuses and
 * reject reasons, the waiting taximeter, delivery details, and the feature-gated freight and ride
 * booster values. Nested delivery info, statuses and cancel reasons go through the injected
 * mappers. Feature flags are read during each call, so the same response can map differently when
 * flags change. Missing optional text mostly becomes an empty string or null, but missing or
 * unparseable pickup coordinates abort the whole mapping.
 */
package app.mapper

import api.response.OrderInfo
import oj.i_2 as Mapper
import delivery2.DeliveryCodeInfo
import delivery2.DeliveryDetails
import delivery2.DeliveryRecommendation
import app.features4.FeatureFlags
import app.geo.GeoPoint2 as GeoPoint
import app.order4.Address
import app.order4.AddressInfo
import app.order4.AddressSource
import app.order4.FixedPriceInfo
import app.order4.Order
import app.order4.OrderDetails
import app.order4.PaidWaitTime
import app.order4.PaymentMethod2 as PaymentMethod
import app.order4.PickUpTaximeter
import app.order4.RideBooster
import app.order4.RideOption
import app.order4.OrderCoefficient as RidePart
import app.order4.Rider
import app.order4.RiderPickupInfo
import app.order3.OrderStatus2 as OrderStatus
import app.waypoint.Option
import app.dorrator.mapping.RideBoosterMapper
import java.util.Date
import ru.zennomex.driver.api.v1.model.response.ResponsePaymentMethod

/**
 * Holds no state of its own. It uses the constructor's mappers for the nested parts and reads the
 * flags on each call, so one instance can be shared across calls.
 */
class NetworkToDomainOrderMapper(
    private val networkToDomainOrderRejectReasonMapper: OrderCancelReasonMapper,
    private val networkToDomainOrderStatusMapper: OrderStatusMapper2,
    private val networkToDomainDeliveryInfoB2CMapper: NetworkOrderMapper,
    private val networkToDomainDeliveryInfoC2CMapper: NetworkOrderInfoMapper,
    private val networkToDomainRideBoosterMapper: RideBoosterMapper,
    private val features: FeatureFlags
) : Mapper<OrderInfo, Order> {

    /**
     * Builds every part from local values first and then creates Order once at the end. It throws
     * IllegalStateException when the pickup latitude or longitude is missing or is not a number.
     */
    override fun apply(getOrderResponse: OrderInfo): Order {
        val idHash = getOrderResponse.idHash
        val title = getOrderResponse.title ?: ""
        val tariffName = getOrderResponse.tariffName ?: ""
        val isDeliveryTariff = getOrderResponse.isDeliveryTariff
        val isD2dDelivery = getOrderResponse.isD2dDelivery
        val isB2bDelivery = getOrderResponse.isB2bDelivery
        // Each nested delivery block goes through its injected mapper only when the response has
        // it, so an order without delivery data gets null here rather than an error.
        val deliveryInfoB2C = getOrderResponse.deliveryInfo?.let { networkToDomainDeliveryInfoB2CMapper(it) }
        val deliveryInfoC2C = getOrderResponse.deliveryInfoC2C?.let { networkToDomainDeliveryInfoC2CMapper(it) }
        val fixedPrice = getOrderResponse.fixedPrice
        val fixedTimeStr = getOrderResponse.fixedTime
        var fixedPriceInfo: FixedPriceInfo? = null
        // The fixed price is kept only when both the price and the time string are non-blank. For
        // example, price "500" with a blank time gives no FixedPriceInfo, which later also affects
        // whether the destination counts as hidden.
        if (!fixedPrice.isNullOrBlank() &&
            !fixedTimeStr.isNullOrBlank()
        ) {
            fixedPriceInfo = FixedPriceInfo(fixedPrice, fixedTimeStr)
        }
        val branding = getOrderResponse.percent
        // A missing payment method counts as CASH, and each response value maps to the domain
        // value of the same name.
        val paymentMethod = when (getOrderResponse.paymentMethod ?: ResponsePaymentMethod.CASH) {
            ResponsePaymentMethod.BONUS -> PaymentMethod.BONUS
            ResponsePaymentMethod.CARD -> PaymentMethod.CARD
            ResponsePaymentMethod.CASH -> PaymentMethod.CASH
            ResponsePaymentMethod.CORPORATE -> PaymentMethod.CORPORATE
        }
        // With no coefficient object the coefficient is null, and a null title inside it becomes
        // an empty string.
        val ridePart = getOrderResponse.coefficientObj?.let {
            RidePart(
                title = it.title ?: "",
                value = it.value
            )
        }
        // collDateTs is read as seconds and multiplied by 1000 to get milliseconds for Date, so 90
        // becomes 90000.
        val collDateTsInMillis: Long = (1000 * getOrderResponse.collDateTs).toLong()
        val date = Date(collDateTsInMillis)
        // Only the exact string "Y" counts as hurry, and only the integer 1 counts as asap. Null
        // and any other value give false.
        val isHurry = getOrderResponse.hurry == "Y"
        val isAsap = getOrderResponse.isAsap == 1
        // Options are added in a fixed order. Most flags are integers that must equal 1. noSmoking
        // has three states: "Y" adds NO_SMOKING, "N" adds WILL_SMOKE, and any other value adds
        // neither. HEAVY_LOAD is read from the raw deliveryInfo, not from the mapped one.
        val rideOptions = mutableListOf<RideOption>().apply {
            if (getOrderResponse.isD2dDelivery) add(RideOption.D2D_DELIVERY)
            if (getOrderResponse.animal == 1) add(RideOption.ANIMAL)
            if (getOrderResponse.babySeat == 1) add(RideOption.BABY_SEAT)
            if (getOrderResponse.conditioner == 1) add(RideOption.CONDITIONER)
            if (getOrderResponse.luggage == 1) add(RideOption.LUGGAGE)
            if (getOrderResponse.meeting == 1) add(RideOption.MEETING)
            if (getOrderResponse.needCheck == 1) add(RideOption.NEED_CHECK)
            if (getOrderResponse.noSmoking == "Y") add(RideOption.NO_SMOKING)
            if (getOrderResponse.noSmoking == "N") add(RideOption.WILL_SMOKE)
            if (getOrderResponse.needWifi == 1) add(RideOption.NEED_WIFI)
            if (getOrderResponse.yellowRegNum == 1) add(RideOption.YELLOW_REG_NUM)
            if (getOrderResponse.skiTransportation == 1) add(RideOption.SKI_TRANSPORTATION)
            if (getOrderResponse.deliveryInfo?.hasHeavyLoadOption == true) add(RideOption.HEAVY_LOAD)
        }
        val orderComment = getOrderResponse.orderComment
        // A blank or whitespace-only comment is stored as null, so later code only has to check
        // for null.
        val riderComment = if (!orderComment.isNullOrBlank()) orderComment else null
        // When the server omits the flag, the destination counts as hidden unless
        // deliveryAddrTypeMenu is 50.
        val isDestinationHidden =
            getOrderResponse.isDestinationHidden ?: (getOrderResponse.deliveryAddrTypeMenu != 50)
        // The hidden flag is passed on only when there is no fixed price. For example, hidden=true
        // with a fixed price and time gives false in OrderDetails.
        val orderApartStatus = isDestinationHidden && fixedPriceInfo == null
        // The same check against 50 is made again further down, where it also stops the delivery
        // address from being built.
        val isDestinationPlanned = getOrderResponse.deliveryAddrTypeMenu == 50
        val orderDetails = OrderDetails(
            title = title,
            tariff = tariffName,
            isDeliveryTariff = isDeliveryTariff,
            isD2dDelivery = isD2dDelivery,
            isB2cDelivery = isB2bDelivery,
            deliveryInfoB2C = deliveryInfoB2C,
            deliveryInfoC2C = deliveryInfoC2C,
            fixedPriceInfo = fixedPriceInfo,
            commission = branding,
            paymentMethod = paymentMethod,
            coefficient = ridePart,
            pickUpDate = date,
            hurry = isHurry,
            isAsap = isAsap,
            requiredServices = rideOptions,
            riderComment = riderComment,
            isDestinationHidden = orderApartStatus,
            isDestinationByRequest = isDestinationPlanned
        )
        val ourComment = getOrderResponse.ourComment
        // A blank ourComment is stored as null and used as the pickup comment shown to the driver.
        val pickupPoint = if (!ourComment.isNullOrBlank()) ourComment else null
        // cameout is an integer flag, so only the value 1 means the rider is coming out.
        val cameout = getOrderResponse.cameout == 1
        val followMeEnabled = getOrderResponse.isFollowMe
        val geoStreamingEnabled = getOrderResponse.isGeoStreamingEnabled
        val orderInfoInTimer = RiderPickupInfo(
            comment = pickupPoint,
            riderIsComingOut = cameout,
            followRiderEnabled = followMeEnabled,
            riderSharingGeoPosition = geoStreamingEnabled,
            arrivalCheckDisabled = getOrderResponse.arrivalCheckDisabled
        )
        // A missing status, or a null result from the status mapper, falls back to ASSIGNED, so
        // Order always gets a non-null status.
        var orderStatus = when (val status = getOrderResponse.status) {
            null -> null
            else -> networkToDomainOrderStatusMapper.apply(status)
        }
        if (orderStatus == null) {
            orderStatus = OrderStatus.ASSIGNED
        }
        val latitude =
            getOrderResponse.latitude?.let { it.toDoubleOrNull() }
        val longitude = getOrderResponse.longitude?.let { it.toDoubleOrNull() }
        val geoPoint =
            when {
                // Unlike destinations, a pickup point without usable coordinates is not skipped:
                // the exception stops the whole mapping.
                latitude == null || longitude == null -> throw IllegalStateException("Unable to map pickup address")
                else -> GeoPoint(latitude, longitude)
            }

        val pickupAddressInfo = AddressInfo(
            addressType = getOrderResponse.collAddrTypeMenu,
            addressText = getOrderResponse.collAddressText,
            metroName = getOrderResponse.collMetroName
        )
        // Source codes 1 to 7 map to named sources and any other number gives UNKNOWN. The same
        // table appears again for destinations and the delivery address, so all three must change
        // together. An entrance of 0 is stored as null.
        val pickupAddress = Address(
            mapGeoPoint = geoPoint,
            addressInfo = pickupAddressInfo,
            comment = getOrderResponse.collComment,
            addressSource = when (getOrderResponse.collAddressSource) {
                1 -> AddressSource.GPS
                2 -> AddressSource.MAP
                3 -> AddressSource.FAVORITE_ADDRESS
                4 -> AddressSource.SEARCH
                5 -> AddressSource.LANDMARK
                6 -> AddressSource.LAST_ADDRESS
                7 -> AddressSource.PREDEFINED_LOCATION
                else -> AddressSource.UNKNOWN
            },
            entrance = getOrderResponse.entrance.takeIf { it != 0 }
        )

        // The list holds the parsed destinations in server order, and the delivery address, when
        // there is one, is appended last.
        val addresses = mutableListOf<Address>()
        getOrderResponse.destinations
            ?.map {
                val latitude = it.latitude?.let { lat -> lat.toDoubleOrNull() }
                val longitude = it.longitude?.let { lon -> lon.toDoubleOrNull() }
                // A destination whose latitude or longitude is missing or not a number becomes
                // null and is removed by filterNotNull. No error is raised, so the list can come
                // out shorter than the response, or empty.
                return@map if (latitude != null && longitude != null) {
                    Address(
                        mapGeoPoint = GeoPoint(latitude = latitude, longitude = longitude),
                        addressInfo = AddressInfo(
                            addressType = it.addressType,
                            addressText = it.addressText ?: "",
                            metroName = it.addressTypeText ?: ""
                        ),
                        comment = it.addressComment,
                        addressSource = when (it.addressSource) {
                            1 -> AddressSource.GPS
                            2 -> AddressSource.MAP
                            3 -> AddressSource.FAVORITE_ADDRESS
                            4 -> AddressSource.SEARCH
                            5 -> AddressSource.LANDMARK
                            6 -> AddressSource.LAST_ADDRESS
                            7 -> AddressSource.PREDEFINED_LOCATION
                            else -> AddressSource.UNKNOWN
                        },
                        entrance = null,
                        hashId = it.hashId,
                        completed = it.completed
                    )
                } else {
                    null
                }
            }
            ?.filterNotNull()
            ?.let { addresses.addAll(it) }
        val deliveryLatitude = getOrderResponse.delLatitude?.let { it.toDoubleOrNull() }
        val deliveryLongitude = getOrderResponse.delLongitude?.let { it.toDoubleOrNull() }
        val isDestinationPlanned1 = getOrderResponse.deliveryAddrTypeMenu == 50
        // The delivery address is left out when deliveryAddrTypeMenu is 50 or when either
        // coordinate fails to parse. Null address text and metro name become empty strings.
        val deliveryAddress =
            if (isDestinationPlanned1 || deliveryLatitude == null || deliveryLongitude == null)
                null
            else
                Address(
                    mapGeoPoint = GeoPoint(
                        latitude = deliveryLatitude,
                        longitude = deliveryLongitude
                    ),
                    addressInfo = AddressInfo(
                        addressType = getOrderResponse.deliveryAddrTypeMenu,
                        addressText = getOrderResponse.deliveryAddressText ?: "",
                        metroName = getOrderResponse.deliveryMetroName ?: ""
                    ),
                    comment = getOrderResponse.deliveryComment,
                    addressSource = when (getOrderResponse.deliveryAddressSource) {
                        1 -> AddressSource.GPS
                        2 -> AddressSource.MAP
                        3 -> AddressSource.FAVORITE_ADDRESS
                        4 -> AddressSource.SEARCH
                        5 -> AddressSource.LANDMARK
                        6 -> AddressSource.LAST_ADDRESS
                        7 -> AddressSource.PREDEFINED_LOCATION
                        else -> AddressSource.UNKNOWN
                    },
                    entrance = null,
                )
        deliveryAddress?.let { addresses.add(it) }
        val fullName = getOrderResponse.clientFullName ?: ""
        val clientPhoto = getOrderResponse.clientPhoto ?: ""
        val phoneNumber = getOrderResponse.clientPhone
        // The star count is the length of the clientStars string, so a five-character string gives
        // 5 and null gives 0.
        val stars = getOrderResponse.clientStars?.length ?: 0
        val rider = Rider(
            name = fullName,
            phone = phoneNumber,
            photo = clientPhoto,
            starsCount = stars,
            pickUpAddressInfo = pickupAddressInfo,
            deliveryAddressInfo = deliveryAddress?.addressInfo,
            chatAvailable = getOrderResponse.chatIsAvailable == 1
        )
        // Each raw status and cancel reason goes through its injected mapper, and the server order
        // is kept.
        val possibleStatuses = getOrderResponse.possibleStatuses.map { networkToDomainOrderStatusMapper.apply(it) }
        val rejectReasons = getOrderResponse.cancelReasons.map { networkToDomainOrderRejectReasonMapper.apply(it) }
        // The taximeter exists only when waitPrice is present. Paid wait is added only when
        // waitTimeSec is zero or more, so a negative value such as -1 gives null paidWaitTime. The
        // price goes through Float to Int and is truncated toward zero, so 12.9 becomes 12.
        val pickUpTaximeter = getOrderResponse.waitPrice?.let {
            PickUpTaximeter(
                totalWaitTimeSecondsFromServer = getOrderResponse.waitTimeDriver.toInt(),
                paidWaitTime = getOrderResponse.waitTimeSec.takeIf { i -> i >= 0L }?.let { waitTimeSec ->
                    PaidWaitTime(
                        waitTimeSecondsFromServer = waitTimeSec.toInt(),
                        waitPrice = it.toFloat().toInt()
                    )
                }
            )
        }
        val isSupportChatAvailable = getOrderResponse.isSupportChatEnabled
        // Without deliveryInfo the code info means no code, length 0 and an empty message. Code
        // input is enabled only while the attempt count is above 0, so 0 attempts disables it.
        val isNeedCode = getOrderResponse.deliveryInfo?.isNeededCode ?: false
        val codeLength = getOrderResponse.deliveryInfo?.codeLength ?: 0
        val inputCodeInfoMessage = getOrderResponse.deliveryInfo?.inputCodeInfoMessage ?: ""
        val codeCountAttempt = getOrderResponse.deliveryInfo?.codeCountAttempt ?: 0
        val deliveryCodeInfo = DeliveryCodeInfo(
            isNeedCode = isNeedCode,
            codeLength = codeLength,
            inputCodeInfoMessage = inputCodeInfoMessage,
            isCodeInputEnabled = codeCountAttempt > 0
        )
        // Either recommendation flag is enough. When both are off the list is empty, whatever the
        // server sent.
        val needDeliveryRecommendations =
            features.deliveryRecommends.value || features.deliveryRecommendsV2.value
        val deliveryRecommendations =
            if (needDeliveryRecommendations) {
                (getOrderResponse.deliveryInfo?.recommendations ?: getOrderResponse.deliveryInfoC2C?.recommendationsText)
                    ?.map {
                        DeliveryRecommendation(
                            url = it.icon,
                            recommend = it.text
                        )
                    } ?: emptyList()
            } else {
                emptyList()
            }
        // Null option names and descriptions become empty strings, and a missing options list
        // gives an empty list.
        val deliveryOptions = getOrderResponse.deliveryInfo?.options?.map {
            Option(
                name = it.name ?: "",
                description = it.description ?: ""
            )
        } ?: emptyList()
        val deliverySecondBlockDetails = DeliveryDetails(
            codeInfo = deliveryCodeInfo,
            recommendations = deliveryRecommendations,
            options = deliveryOptions
        )
        // The elvis binds tighter than &&, so the flag must be on and the server value must be
        // true. A null server value counts as false.
        val isFreightContractAvailable =
            features.freightContractEntryPointsV2Enabled.value && getOrderResponse.isFreightContractAvailable ?: false
        // The ride booster is built straight from the response fields, and only when the feature
        // flag is on and the response contains one.
        val rideBooster = if (features.rideBoosterEnabled.value) {
            getOrderResponse.rideBooster?.let {
                RideBooster(
                    text = it.text,
                    costText = it.costText,
                    additionalCost = it.additionalCost
                )
            }
        } else {
            null
        }
        // The destinations list passed here already ends with the delivery address when one was
        // built.
        return Order(
            id = idHash,
            details = orderDetails,
            pickupInfo = orderInfoInTimer,
            status = orderStatus,
            collectionAddress = pickupAddress,
            destinations = addresses,
            rider = rider,
            availableStatuses = possibleStatuses,
            availableRejectReasons = rejectReasons,
            pickUpTaximeter = pickUpTaximeter,
            isSupportChatAvailable = isSupportChatAvailable,
            deliveryDetails = deliverySecondBlockDetails,
            isFreightContractAvailable = isFreightContractAvailable,
            rideBooster = rideBooster
        )
    }
}
