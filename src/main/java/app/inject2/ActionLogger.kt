/*
 * Turns app, user and server events into log records and sends them through a single session
 * logger, and flattens order and offer models into string maps that travel with those records.
 * Most public methods only fix an ErrorSource and a LogLevel, resolve a string resource to text
 * with resources, and end in actionLogManager.sendLog with a parameter map or in sendUserLog with
 * an optional UserLog. The EventLogger overrides send events through the same paths, and enrich
 * stamps an outgoing Slog with device, session, location and version data from the session logger.
 * The lateinit properties are shared state: reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package app.inject2

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import app.driver.support.StorageInfo
import app.order4.Order as OrderSnapshot
import app.order.offer.OrderOffer as OfferWrapper
import extensions.putAllWithPrefix
import com.google.gson.Gson
import app.data.DriverSettings
import driver.logging.EventLogger
import driver.session.ActionLogger as SessionActionLogger
import logging.Logger
import ru.zennomex.api.offers.v1.model.Offer
import ru.zennomex.api.offers.v1.model.OfferAddress
import ru.zennomex.api.v3.model.Slog
import ru.zennomex.api.v3.model.SlogContext
import ru.zennomex.api.v3.model.SlogLocation
import ru.zennomex.driver.R
import ru.zennomex.driver.api.v1.entity.offer.Address
import ru.zennomex.driver.api.v1.entity.offer.Order
import ru.zennomex.driver.api.v1.entity.offer.OrderOffer
import ru.zennomex.driver.domain.ErrorReport.ErrorSource
import ru.zennomex.driver.domain.LogLevel
import ru.zennomex.driver.gps.pack.GpsPackService
import ru.zennomex.driver.model.data.log.OrderLog
import ru.zennomex.driver.model.data.log.UserLog
import java.util.SortedMap

// Глобальный логгер действий: перед использованием задаются actionLogManager, applicationConfig и resources
object ActionLogger : EventLogger {

    /**
     * The session logger holds the application context, and this object lives as long as the process, so the
     * lint warning about a static reference to a context is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var actionLogManager: SessionActionLogger

    /**
     * Read only by isVerboseEnabled, which needs its driverStatus to be non-null.
     */
    lateinit var applicationConfig: DriverSettings

    /**
     * Turns message resource ids into text for every resource-based method, and supplies the
     * address source titles in orderToMap, so it must be set before either is used.
     */
    lateinit var resources: Resources

    /**
     * Level that every method without an explicit level sends at, and what currentSession reports.
     */
    val defaultLevel = LogLevel.SUPPORT

    lateinit var gson: Gson

    /**
     * Server-sourced event with no parameters; it goes out through sendUserLog with a null
     * UserLog.
     */
    @JvmStatic
    fun logServer(resId: Int) {
        logResource(resId, ErrorSource.SERVER)
    }

    @JvmStatic
    fun logServerContext(resId: Int, params: SortedMap<String, String>) {
        logResourceContext(resId, params, ErrorSource.SERVER)
    }

    /**
     * The UserLog may be null, in which case only the resolved text, source and level reach
     * sendUserLog.
     */
    fun logServerUserLog(resId: Int, userLog: UserLog?) {
        logResourceUserLog(resId, userLog, ErrorSource.SERVER)
    }

    // Логируем ошибку сервера
    @JvmStatic
    fun logServerError(resId: Int, params: SortedMap<String, String>) {
        logResourceContext(resId, params, ErrorSource.SERVER_ERROR)
    }

    // Логируем ошибку сервера
    @JvmStatic
    fun logServerErrorUserLog(resId: Int, userLog: UserLog?) {
        logResourceUserLog(resId, userLog, ErrorSource.SERVER_ERROR)
    }

    /**
     * Wraps the order id in an OrderLog so that it travels as the UserLog of a SERVER event.
     */
    @JvmStatic
    fun logServerOrder(resId: Int, orderId: String) {
        logServerUserLog(resId, OrderLog(orderId))
    }

    @JvmStatic
    fun logServerRequest(method: String, params: Map<String, String>, extraParams: Map<String, String>) {
        // Builds one SortedMap: the method under a fixed key, each request parameter under the
        // server_request_param_ prefix, and then the extra parameters.
        val result = LogParams().apply {
            putString("server_request_method", method)
            putMap("server_request_param_", params)
            // Added last, so an extra parameter whose key matches an earlier one replaces that
            // earlier value.
            putAll(extraParams)
        }
        logServerContext(R.string.log_server_request, result)
    }

    /** An app event at the default level; params default to none. */
    @JvmStatic
    @JvmOverloads
    fun log(resId: Int, params: SortedMap<String, String> = LogParams()) {
        // With JvmOverloads, Java callers get both log(resId) and log(resId, params); the short
        // form sends a fresh, empty LogParams.
        logAppContext(resId, params)
    }

    /** A message that is not a string resource, such as "GpsPackService::onLowMemory". */
    @JvmStatic
    fun report(message: String, params: SortedMap<String, String>, errorSource: ErrorSource) {
        logMessage(message, params, errorSource)
    }

    @JvmStatic
    fun logUser(resId: Int) {
        logResource(resId, ErrorSource.USER)
    }

    @JvmStatic
    fun logUserContext(resId: Int, params: SortedMap<String, String>) {
        logResourceContext(resId, params, ErrorSource.USER)
    }

    @JvmStatic
    fun logUserUserLog(resId: Int, userLog: UserLog?) {
        logResourceUserLog(resId, userLog, ErrorSource.USER)
    }

    /**
     * The level is optional; without it the event goes out at SUPPORT.
     */
    @JvmStatic
    fun logAppResource(resId: Int, level: LogLevel = defaultLevel) {
        logResource(resId, ErrorSource.APP, level)
    }

    @JvmStatic
    fun logAppContextResource(resId: Int, params: SortedMap<String, String>) {
        logAppContext(resId, params)
    }

    /**
     * Same as logAppResource with its default level, given as a separate single-argument entry
     * point for Java callers.
     */
    @JvmStatic
    fun logAppLevelResource(resId: Int) {
        logAppResource(resId)
    }

    /**
     * Both the params and the level reach sendLog unchanged; only the resource id is turned into
     * text first.
     */
    @JvmStatic
    fun logAppContext(resId: Int, params: SortedMap<String, String>, level: LogLevel = defaultLevel) {
        logResourceContext(resId, params, ErrorSource.APP, level)
    }

    /**
     * Sends raw text rather than a resource, always as APP and with no UserLog.
     */
    fun logAppMessage(message: String, level: LogLevel) {
        actionLogManager.sendUserLog(message, null, ErrorSource.APP, level.intValue)
    }

    // Логируем вызов метода
    @JvmStatic
    fun logMethodCall(clazz: Class<*>, methodName: String) {
        // The message is the simple class name joined to the method name with a dot, e.g.
        // "GpsPackService.onLowMemory".
        val codeInfo = "${clazz.simpleName}.$methodName"
        val params = LogParams().apply {
            putString("code_source", clazz.canonicalName)
            // DEBUG is stored only as a parameter value; the record itself goes out through
            // logMessage at defaultLevel.
            putLong("level", LogLevel.DEBUG.intValue.toLong())
        }
        logMessage(codeInfo, params, ErrorSource.APP)
    }

    /**
     * Lowest layer for parameterised raw-text events: the LogLevel is passed to the session logger
     * as its intValue.
     */
    fun logMessage(message: String, params: SortedMap<String, String>, errorSource: ErrorSource, level: LogLevel = defaultLevel) {
        actionLogManager.sendLog(message, params, errorSource, level.intValue)
    }

    fun logMessageWithContext(message: String, params: SortedMap<String, String>, errorSource: ErrorSource) {
        logMessage(message, params, errorSource)
    }

    /**
     * Counterpart of logMessage for events without parameters; it calls sendUserLog with a null
     * UserLog.
     */
    fun logMessageNoContext(message: String, errorSource: ErrorSource, level: LogLevel) {
        actionLogManager.sendUserLog(message, null, errorSource, level.intValue)
    }

    /**
     * Looks up the text of messageResId first, so an id missing from resources throws before
     * anything is sent.
     */
    @JvmStatic
    fun logResource(messageResId: Int, errorSource: ErrorSource, level: LogLevel = defaultLevel) {
        resources.getString(messageResId).let {
            logMessageNoContext(it, errorSource, level)
        }
    }

    /**
     * Resolves the resource and calls sendLog directly rather than through logMessage; the result
     * is the same call.
     */
    fun logResourceContext(messageResId: Int, params: SortedMap<String, String>, errorSource: ErrorSource, level: LogLevel = defaultLevel) {
        resources.getString(messageResId).let {
            actionLogManager.sendLog(it, params, errorSource, level.intValue)
        }
    }

    /**
     * Resolves the resource and attaches the UserLog, which may be null.
     */
    fun logResourceUserLog(messageResId: Int, userLog: UserLog?, errorSource: ErrorSource, level: LogLevel = defaultLevel) {
        resources.getString(messageResId).let {
            actionLogManager.sendUserLog(it, userLog, errorSource, level.intValue)
        }
    }

    /**
     * Asks the current driver status whether VERBOSE is enabled; a null driverStatus raises
     * NullPointerException through the !! operator instead of returning false.
     */
    @JvmStatic
    fun isVerboseEnabled() = applicationConfig.driverStatus!!.isEnabledFor(LogLevel.VERBOSE)

    /**
     * Puts the free-form error text under error_message and logs it with the resolved resource as
     * the message and the given source.
     */
    @JvmStatic
    fun logErrorMessage(messageResId: Int, message: String, errorSource: ErrorSource) {
        val params = LogParams().apply {
            putString("error_message", message)
        }
        logResourceContext(messageResId, params, errorSource)
    }

    /**
     * Reports defaultLevel as the current level; it does not read any session state.
     */
    override fun currentSession(): LogLevel = defaultLevel

    /**
     * Forwards straight to sendLog, keeping the caller's source and level.
     */
    override fun sendEvent(
        message: String,
        params: SortedMap<String, String>,
        errorSource: ErrorSource,
        level: LogLevel
    ) {
        actionLogManager.sendLog(message, params, errorSource, level.intValue)
    }

    /**
     * Resource-id events from the EventLogger interface are always classed as APP.
     */
    override fun sendEventById(
        msgId: Int,
        params: SortedMap<String, String>,
        level: LogLevel
    ) {
        logAppContext(msgId, params, level)
    }

    /**
     * Each string in strArgs fills the format arguments of the msgId resource; the formatted text
     * is then logged as SERVER at the default level.
     */
    override fun sendEventBatch(msgId: Int, strArgs: Array<String>,
                                params: SortedMap<String, String>) {
        resources.getString(msgId, *strArgs).let {
            logMessage(it, params, ErrorSource.SERVER)
        }
    }

    /**
     * Interface variant with no source argument; such events are classed as SERVER.
     */
    override fun logMessage(messageResId: Int,
                            params: SortedMap<String, String>
    ) {
        logResourceContext(messageResId, params, ErrorSource.SERVER)
    }

    /**
     * Fills the given Slog with app, device, session and location data through its chained setters
     * and returns the result of that chain.
     */
    override fun enrich(slog: Slog): Slog {
        // Reads versionName from the package manager for the app's own package; if the package is
        // not found, a fixed fallback string is used, so the version field is still set.
        val appVersion: String? = try {
            actionLogManager.context.packageManager
                .getPackageInfo(actionLogManager.context.packageName, 0).versionName
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            Logger.d("package name not found")
            "6.46.0.43901"
        }
        // Records, as text, whether GpsPackService is running when the record is built.
        val socSlogContext = SlogContext().apply {
            setServiceGpspackRunning(GpsPackService.running.toString())
        }
        val socSlogLocation = SlogLocation()

        // Without a known location, the SlogLocation is still attached but none of its fields are
        // set.
        val location = actionLogManager.location
        if (location != null) {
            socSlogLocation.setLatitude(location.latitude)
            socSlogLocation.setLongitude(location.longitude)
            socSlogLocation.setTimestamp(location.time)
        }
        // The level is set to SUPPORT whatever level the event was sent at; robotState becomes
        // "not initialized" when there is no active robot or it has no type.
        return slog
            .appVersion(appVersion)
            .timestamp(actionLogManager.timeSource.timestamp)
            .level(LogLevel.SUPPORT.intValue)
            .robotState(actionLogManager.activeRobot?.robotType?.name ?: "not initialized")
            .deviceId(actionLogManager.deviceIdProvider.get())
            .deviceName(Build.DEVICE)
            .deviceBrand(Build.MANUFACTURER)
            .deviceModel(Build.MODEL)
            .osVersion(Build.VERSION.RELEASE)
            .osApi(Build.VERSION.SDK_INT.toString())
            .sessionId(actionLogManager.sessionId)
            .driverId(actionLogManager.userId)
            .context(socSlogContext)
            .location(socSlogLocation)
    }

    /**
     * Same mapping as logErrorMessage: the callback text goes under error_message, and the
     * resource text is the message.
     */
    override fun sendCallback(resId: Int, message: String, errorSource: ErrorSource) {
        val params = LogParams().apply {
            putString("error_message", message)
        }
        logResourceContext(resId, params, errorSource)
    }

    /**
     * Derived values: used is total minus free, and available is max minus used, e.g. total 100,
     * free 30, max 150 give used 70 and available 80.
     */
    @JvmStatic
    fun storageInfoToMap(storageInfo: StorageInfo): SortedMap<String, String> =
        sortedMapOf(
            Pair("total", storageInfo.total.toString()),
            Pair("free", storageInfo.free.toString()),
            Pair("max", storageInfo.max.toString()),
            Pair("used", (storageInfo.total - storageInfo.free).toString()),
            Pair("available", (storageInfo.max - (storageInfo.total - storageInfo.free)).toString())
        )

    /**
     * Copies the four MemoryInfo values into a sorted map; the lowMemory flag becomes "true" or
     * "false".
     */
    @JvmStatic
    fun memoryInfoToMap(memoryInfo: ActivityManager.MemoryInfo): SortedMap<String, String> =
        sortedMapOf(
            Pair("total", memoryInfo.totalMem.toString()),
            Pair("available", memoryInfo.availMem.toString()),
            Pair("threshold", memoryInfo.threshold.toString()),
            Pair("low", memoryInfo.lowMemory.toString())
        )

    /**
     * Flattens an order into string keys: fixed fields first, then numbered address, status,
     * cancel reason and pay type entries, and finally returns the map sorted by key.
     */
    @JvmStatic
    fun orderToMap(order: Order): SortedMap<String, String> {
        // Nullable fields go in as text: waitTimeDriver, waitTimeSec and the coefficient fields
        // become empty strings, while collDateTs turns into the text "null" because toString is
        // called on the null result.
        val orderSortedMap = mutableMapOf<String, String>(
            Pair("id", order.idHash),
            Pair("is_asap", order.isAsap.toString()),
            Pair("title", order.title),
            Pair("type", order.orderType),
            Pair("hurry", order.hurry),
            Pair("tariff", order.tariff.toString()),
            Pair("tariff_name", order.tariffName),
            Pair("is_fixed_mode", order.isFixedMode.toString()),
            Pair("is_hold", order.isHold.toString()),

            Pair("requirement_no_smoking", order.noSmoking),
            Pair("requirement_wifi", order.needWiFi.toString()),
            Pair("requirement_meeting", order.meeting.toString()),
            Pair("requirement_baby_seat", order.babySeat.toString()),
            Pair("requirement_animal", order.animal.toString()),
            Pair("requirement_luggage", order.luggage.toString()),
            Pair("requirement_conditioner", order.conditioner.toString()),
            Pair("requirement_yellow_reg_num", order.yellowRegNum.toString()),
            Pair("requirement_ski_transportation", order.skiTransportation.toString()),
            Pair("reload", order.reload.toString()),
            Pair("can_reject", order.canReject.toString()),
            Pair("balance_problem", order.balanceProblem.toString()),
            Pair("cameout", order.cameout.toString()),
            Pair("allow_client_notification", order.allowClientNotification.toString()),

            Pair("has_destinations", order.hasDestinations.toString()),
            Pair("background_color", order.backgroundColor),

            Pair("timer_seconds", order.timerSeconds.toString()),

            Pair("our_comment", order.ourComment),
            Pair("order_comment", order.orderComment),
            Pair("client_name_full", order.clientFullName),

            Pair("client_stars", order.clientStars),
            Pair("client_photo", order.clientPhoto),

            Pair("wait_price", order.waitPrice.toString()),
            Pair("wait_time_driver", order.waitTimeDriver?.toString().orEmpty()),
            Pair("wait_time_sec", order.waitTimeSec?.toString().orEmpty()),
            Pair("payment_method", order.paymentMethod.name),
            Pair("coefficient_title", order.coefficient?.title.orEmpty()),
            Pair("coefficient_value", order.coefficient?.value.orEmpty()),
            Pair("exp_price_title", order.expPriceTitle),
            Pair("exp_price_text", order.expPriceText),
            Pair("bill", order.bill.toString()),
            Pair("minute_avg_driver_price", order.minuteAvgDriverPrice.toString()),
            Pair("fixed_price", order.fixedPrice),
            Pair("percent", order.percent.toString()),
            Pair("fixed_time", order.fixedTime),
            Pair("coll_date_ts", order.collDateTs?.seconds.toString()),
            Pair("coll_date_ts_text", order.collDateTs?.toDate().toString()),
            Pair("eta_text", order.etaText),
            Pair("exp_duration_text", order.expDurationText),
            Pair("exp_triptime", order.expTripTime.toString()),

            Pair("address_pickup_latitude", order.addressLatitude),
            Pair("address_pickup_longitude", order.addressLongitude),
            Pair("address_pickup_source", order.collAddressSource.toString()),
            Pair("address_pickup_metro", order.collMetroName),
            Pair("address_pickup_source_title", resources.getString(addressSourceTitle(order.collAddressSource))),

            Pair("address_destination_source", order.deliveryAddressSource.toString()),
            Pair("address_destination_metro", order.deliveryMetroName),
            Pair("address_destination_source_title", resources.getString(addressSourceTitle(order.deliveryAddressSource))),
        )

        // Ordered list of points: the pickup point is always first, followed by any destinations
        // and then, if present, the delivery point.
        val addressPoints = arrayListOf<Address>()

        // The pickup entry is built from the order's own latitude and longitude and its coll*
        // text, menu type, metro and comment.
        addressPoints.add(
            Address(
                order.latitude, order.longitude, order.collAddressText,
                order.collAddrTypeMenu, order.collMetroName, order.collComment
            )
        )
        // A null or empty destination list adds nothing, so the delivery point, if any, comes
        // right after the pickup.
        order.destinations?.let { destinations ->
            if (destinations.isNotEmpty()) {
                addressPoints.addAll(destinations)
            }
        }

        // Адрес доставки учитывается, только если он заполнен и тип меню не 0 и не 50
        val deliveryAddressText = order.deliveryAddressText
        // The delivery point is added only if its text has a non-whitespace character and its menu
        // type is neither 0 nor 50; with the pickup and two destinations it becomes index 3.
        if (deliveryAddressText != null && !deliveryAddressText.isBlank() && order.deliveryAddrTypeMenu != 0 && order.deliveryAddrTypeMenu != 50) {
            addressPoints.add(
                Address(
                    order.deliveryLatitude, order.deliveryLongitude, order.deliveryAddressText,
                    order.deliveryAddrTypeMenu, order.deliveryMetroName, order.deliveryComment
                )
            )
        }
        // Each point's text, comment and coordinates are added through putAllWithPrefix under
        // prefix address_<index>_, where index is the point's place in the list.
        addressPoints.forEachIndexed { index, address ->
            val addressParams = sortedMapOf(
                Pair("text", address.addressText),
                Pair("comment", address.addressComment),
                Pair("latitude", address.latitude),
                Pair("longitude", address.longitude),
            )
            orderSortedMap.putAllWithPrefix("address_${index}_", addressParams)
        }

        // Each numbered list is written only if it is non-null; an empty list writes nothing.
        order.possibleStatuses?.forEachIndexed { index, status ->
            orderSortedMap["status_possible_$index"] = status.name
        }
        // A cancel reason writes two keys per index, one for its id and one for its text.
        order.cancelReasons?.forEachIndexed { index, cancelReason ->
            orderSortedMap["cancel_reason_${index}_id"] = cancelReason.idReason
            orderSortedMap["cancel_reason_${index}_text"] = cancelReason.reasonText
        }

        order.payTypes?.forEachIndexed { index, payType ->
            orderSortedMap["pay_type_$index"] = payType
        }

        // The keys are sorted as plain strings, so address_10_ sorts ahead of address_2_ once
        // there are more than ten points.
        return orderSortedMap.toSortedMap()
    }

    /**
     * Each part of the snapshot is stored through its toString, so what the values contain depends
     * on those types; the result is an unsorted mutable map.
     */
    fun orderSnapshotToMap(order: OrderSnapshot): Map<String, String> {
        val values = mutableMapOf(
            Pair("id", order.id),
            Pair("details", order.details.toString()),
            Pair("pickupInfo", order.pickupInfo.toString()),
            Pair("status", order.status.toString()),
            Pair("collAddress", order.collectionAddress.toString()),
            Pair("destinations", order.destinations.toString()),
            Pair("passenger", order.rider.toString()),
            Pair("availableStatuses", order.availableStatuses.toString()),
            Pair("availableRejectReasons", order.availableRejectReasons.toString()),
            Pair("pickUpTaximeter", order.pickUpTaximeter.toString()),
        )

        return values
    }

    /**
     * Writes only the fields that are non-null, so an address with nothing set yields an empty
     * map; the type is stored as its value.
     */
    private fun offerAddressToMap(address: OfferAddress): Map<String, String> {
        val values = mutableMapOf<String, String>()
        address.address?.let { value -> values["address"] = value }
        address.landmark?.let { value -> values["landmark"] = value }
        address.type?.let { value -> values["type"] = value.value }

        return values
    }

    /**
     * An Offer payload is flattened field by field, an OrderOffer reuses orderToMap on its order,
     * and any other payload gives an empty map.
     */
    fun offerToMap(offerWrapper: OfferWrapper<*>): Map<String, String> {
        val payload = offerWrapper.payload
        return when (payload) {
            is Offer -> {
                val result = mutableMapOf<String, String>()
                // Required fields are collected into their own map and merged into the result only
                // after every one of them has been read.
                payload.required?.let { required ->
                    val requiredMapParams = mutableMapOf<String, String>()
                    with(required) {
                        orderIdHash?.let { value -> requiredMapParams["order_id_hash"] = value }
                        isIsAssigned?.let { value -> requiredMapParams["is_assigned"] = value.toString() }
                        orderComment?.let { value -> requiredMapParams["order_comment"] = value }
                        orderOfferType?.let { value -> requiredMapParams["order_offer_type"] = value.value }
                        orderOfferUuid?.let { value -> requiredMapParams["order_offer_uuid"] = value }
                        preorderPickupDate?.let { value -> requiredMapParams["preorder_pickup_date"] = value }
                        // Converted through toLong, so any fractional part of the time is dropped
                        // before it is written.
                        timeToAcceptOffer?.let { value ->
                            requiredMapParams["time_to_accept_offer"] = value.toLong().toString()
                        }
                        // Null delivery items are skipped but keep their index, so the numbering
                        // can have gaps; an item without a type still calls putAllWithPrefix with
                        // an empty map.
                        deliveryInfo?.let { value ->
                            value.deliveryItems?.forEachIndexed { index, item ->
                                item?.let { i ->
                                    val params = mutableMapOf<String, String>()
                                    i.type?.let { type -> params["type"] = type.value }
                                    requiredMapParams.putAllWithPrefix("delivery_${index}_", params)
                                }
                            }
                        }
                        // Options whose value is null are skipped, with their index unused.
                        orderOptions?.forEachIndexed { index, option ->
                            option?.value?.let { value ->
                                requiredMapParams["option_$index"] = value
                            }
                        }
                        destinationAddress?.let { value ->
                            requiredMapParams.putAllWithPrefix("destination_address_", offerAddressToMap(value))
                        }
                        pickupAddress?.let { value ->
                            requiredMapParams.putAllWithPrefix("pickup_address_", offerAddressToMap((value)))
                        }
                        waypoints?.forEachIndexed { index, waypoint ->
                            waypoint?.let { value ->
                                val params = mutableMapOf<String, String>()
                                value.address?.let { address ->
                                    params["address"] = address
                                }

                                requiredMapParams.putAllWithPrefix("waypoint_${index}_", params)
                            }
                        }
                    }

                    // Required entries go in first; an optional entry with the same key would
                    // replace them.
                    result.putAll(requiredMapParams)
                }

                // Unlike the required block, the first five optional fields are written whatever
                // their value, so coefficient and serveExtraPayments can appear as the text
                // "null".
                payload.optional?.let { optional ->
                    val optionalMapParams = mutableMapOf<String, String>()
                    with(optional) {
                        optionalMapParams["coefficient"] = coefficient.toString()
                        optionalMapParams["distance_to_pickup_address"] = distanceToPickupAddress
                        optionalMapParams["expected_duration"] = expectedDuration
                        optionalMapParams["serve_extra_payments"] = serveExtraPayments.toString()
                        optionalMapParams["time_to_pickup_address"] = timeToPickupAddress

                        cancelReasons?.forEachIndexed { index, cancelReason ->
                            cancelReason?.let { value ->
                                val params = mutableMapOf<String, String>()
                                // The cancel reason id is converted through toInt, dropping any
                                // fractional part.
                                value.id?.let { id -> params["id"] = id.toInt().toString() }
                                value.text?.let { text -> params["text"] = text }
                                optionalMapParams.putAllWithPrefix("cancel_reason_${index}_", params)
                            }
                        }
                        // All motivation fields are written under the motivation_change_ prefix;
                        // each one is added only when it is non-null.
                        motivationChange?.let { change ->
                            val motivationParams = mutableMapOf<String, String>()
                            with(change) {
                                isBlockedAfterCurrentOfferIgnored?.let { value ->
                                    motivationParams["blocked_after_current_offer_ignored"] = value.toString()
                                }
                                isBlockedAfterCurrentOfferRejected?.let { value ->
                                    motivationParams["blocked_after_current_offer_rejected"] = value.toString()
                                }
                                cancellationDescriptionOfferIgnored?.let { value ->
                                    motivationParams["cancellation_description_offer_ignored"] = value
                                }
                                cancellationDescriptionOfferRejected?.let { value ->
                                    motivationParams["cancellation_description_offer_rejected"] = value
                                }
                                // Point values are converted through toLong, so any fractional
                                // part is dropped.
                                currentValue?.let { value ->
                                    motivationParams["current_value"] = value.toLong().toString()
                                }
                                gainPoints?.let { value ->
                                    motivationParams["gain_points"] = value.toLong().toString()
                                }
                                isIsLast?.let { value ->
                                    motivationParams["is_last"] = value.toString()
                                }
                                lostPointsOfferIgnored?.let { value ->
                                    motivationParams["lost_points_offer_ignored"] = value.toLong().toString()
                                }
                                lostPointsOfferRejected?.let { value ->
                                    motivationParams["lost_points_offer_rejected"] = value.toLong().toString()
                                }
                            }
                            // Called even when every motivation field is null, with an empty map.
                            optionalMapParams.putAllWithPrefix("motivation_change_", motivationParams)
                        }
                        orderOfferBoosters?.forEachIndexed { index, booster ->
                            booster?.let { value ->
                                val params = mutableMapOf<String, String>()
                                value.iconUrl?.let { url -> params["icon_url"] = url }
                                value.title?.let { title -> params["title"] = title }
                                optionalMapParams.putAllWithPrefix("boosters_${index}_", params)
                            }
                        }
                    }

                    // The optional entries are merged last, and then the same map is returned for
                    // the Offer case.
                    result.putAll(optionalMapParams)
                }
                result
            }

            is OrderOffer -> orderToMap(payload.order)

            else -> mutableMapOf()
        }
    }

    // Неизвестный тип источника адреса сообщается в лог и показывается как «неизвестный»
    private fun addressSourceTitle(sourceType: Int): Int =
        when (sourceType) {
            // Maps each known source code from 0 to 7 to its title resource; 0 maps to the same
            // unknown title as the fallback.
            0 -> R.string.order_point_source_unknown
            1 -> R.string.order_point_source_user_location
            2 -> R.string.order_point_source_manual_location
            3 -> R.string.order_point_source_favorite
            4 -> R.string.order_point_source_public_place
            5 -> R.string.order_point_source_port
            6 -> R.string.order_point_source_user_history
            7 -> R.string.order_point_source_predefined
            else -> {
                // An unknown code is reported through Logger.report but not thrown, so orderToMap
                // continues and gets the unknown title.
                Logger.report(IllegalArgumentException("Unknown address source type [$sourceType]"))
                R.string.order_point_source_unknown
            }
        }
}
