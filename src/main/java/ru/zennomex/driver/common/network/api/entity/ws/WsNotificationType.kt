/*
 * Lists the WebSocket notification types, each tied to a JSON string through Gson's
 * @SerializedName, which is imported under the alias b_2. When Gson reads a value, it matches it
 * only against these annotation strings, not against the constant names. Renaming a constant
 * therefore leaves parsing unchanged, but editing an annotation string changes which JSON value
 * maps to that constant. A value that matches no annotation string is read as null.
 */
package ru.zennomex.driver.common.network.api.entity.ws

import com.google.gson.annotations.SerializedName as b_2

/**
 * actionName is a separate value from the annotation string, and Gson's matching never reads it.
 */
enum class WsNotificationType(val actionName: String) {

    @b_2("notifyOrderChange")
    NOTIFY_ORDER_CHANGE("notifyOrderChange"),

    @b_2("notifyOrderChangeV2")
    NOTIFY_ORDER_CHANGES_V2("notifyOrderChangeV2"),

    @b_2("offerOrder")
    OFFER_ORDER("offerOrder"),

    @b_2("cancelOfferOrder")
    CANCEL_OFFER_ORDER(""),

    @b_2("cameOut")
    CAME_OUT("cameOut"),

    @b_2("trackingClient")
    TRACKING_CLIENT("trackingClient"),

    @b_2("notifyBalanceChanged")
    NOTIFY_BALANCE_CHANGED("notifyBalanceChanged"),

    @b_2("info")
    INFO("info"),

    @b_2("robotModeChanged")
    ROBOT_MODE_CHANGED("robotModeChanged"),

    @b_2("belriNexStateChanged")
    PORT_QUEUE_STATE_CHANGED("belriNexStateChanged"),

    @b_2("driverStatusBlock")
    DRIVER_STATUS_BLOCK("driverStatusBlock"),

    @b_2("driverCarReclassification")
    DRIVER_CAR_RECLASSIFICATION("driverCarReclassification"),

    @b_2("notifyRegChatUpdated")
    REGISTRATION_CHAT_UPDATED("notifyRegChatUpdated"),

    @b_2("driverPreOrderStart")
    DRIVER_PRE_ORDER_START("driverPreOrderStart"),

    @b_2("suggestGeominimalZone")
    SUGGEST_GEO_ZONE("suggestGeominimalZone"),

    @b_2("needShowStories")
    NEED_SHOW_STORIES("needShowStories"),

    @b_2("triggerStoryShow")
    SHOW_STORY("triggerStoryShow"),

    @b_2("notifyNotLicenseSupply")
    SUGGEST_NOT_LICENSE_SUPPLY("notifyNotLicenseSupply"),

    @b_2("urgentPhotoCheck")
    SUGGEST_PHOTO_CHECK("urgentPhotoCheck"),

    @b_2("sendAppTrace")
    SEND_APP_TRACE("sendAppTrace"),

    @b_2("photoCheckResult")
    PHOTO_CHECK_RESULT("photoCheckResult"),

    @b_2("selfEmployedBlocking")
    SELF_EMPLOYED_BLOCKING("selfEmployedBlocking"),

    @b_2("currentOffer")
    CURRENT_OFFER("currentOffer"),

    @b_2("pushNotification")
    PUSH_NOTIFICATION("pushNotification"),

    /**
     * Gson maps the JSON value "dorraTor" to HOT_ORDER, and the constant's name plays no part in
     * that match.
     */
    @b_2("dorraTor")
    HOT_ORDER("dorraTor")
}
