/*
 * Groups the main-menu earnings analytics events under one sealed class. The eleven numbered
 * objects are the only subtypes of EarningsScreenEvent. Every other nested type extends
 * VersionedEvent instead and is nested here only for naming, so a when over EarningsScreenEvent
 * never sees those types. Each VersionedEvent type passes a fixed event name and, if it has
 * parameters, a map that holds each constructor argument under a snake_case key. Nullable
 * arguments go into the map unchanged, so a key can carry null.
 */
package app.dashboard.heatmap

import analytics4.VersionedEvent

/**
 * Because the class is sealed, its direct subtypes are limited to the objects declared in this
 * file.
 */
sealed class EarningsScreenEvent {

    /**
     * These are singleton subtypes with no fields; they differ only by type, so callers tell them
     * apart with is checks or when branches.
     */
    object EarningsEventOne: EarningsScreenEvent()
    object EarningsEventTwo: EarningsScreenEvent()
    object EarningsEventThree: EarningsScreenEvent()
    object EarningsEventFour: EarningsScreenEvent()
    object EarningsEventFive: EarningsScreenEvent()
    object EarningsEventSix: EarningsScreenEvent()
    object EarningsEventSeven: EarningsScreenEvent()
    object EarningsEventEight: EarningsScreenEvent()
    object EarningsEventNine: EarningsScreenEvent()
    object EarningsEventTen: EarningsScreenEvent()
    object EarningsEventEleven: EarningsScreenEvent()

    /**
     * All three values are nullable; the HeatMapGoals events take the same number and count_goals
     * values, but as non-null Ints.
     */
    class MainMenuDxGyClickEvent(
        isNew: Boolean?,
        number: Int?,
        countGoals: Int?
    ): VersionedEvent(
        eventName = "Main Menu - DxGy - Click",
        mapOf(
            "is_new" to isNew,
            "number" to number,
            "count_goals" to countGoals
        )
    )
    /**
     * Carries the main-menu state in eighteen keys; updateSource goes under the key source, not
     * update_source. The availability flags, ordersBadge, countGoals, updateSource and
     * canceledOrdersCount are non-null, and every other value may be null.
     */
    class MainMenuDataUpdateEvent(
        rating: Float?,
        status: String?,
        moneyOnAccount: Long?,
        shiftAvailable: Boolean,
        guaranteeAvailable: Boolean,
        dxgyAvailable: Boolean,
        ordersBadge: Boolean,
        isRegistered: Boolean?,
        calendarGranularity: String?,
        totalEarnings: Long?,
        dates: String?,
        tripsCompletedCount: Int?,
        ordersEarnings: Long?,
        tagsShown: String?,
        countNew: Int?,
        countGoals: Int,
        updateSource: String,
        canceledOrdersCount: Int
    ): VersionedEvent(
        eventName = "Main Menu - Data Update",
        mapOf(
            "rating" to rating,
            "status" to status,
            "money_on_account" to moneyOnAccount,
            "shift_available" to shiftAvailable,
            "guarantee_available" to guaranteeAvailable,
            "dxgy_available" to dxgyAvailable,
            "orders_badge" to ordersBadge,
            "is_registered" to isRegistered,
            "calendar_granularity" to calendarGranularity,
            "total_earnings" to totalEarnings,
            "dates" to dates,
            "trips_completed_count" to tripsCompletedCount,
            "orders_earnings" to ordersEarnings,
            "tags_shown" to tagsShown,
            "count_new" to countNew,
            "count_goals" to countGoals,
            "source" to updateSource,
            "canceled_orders_count" to canceledOrdersCount
        )
    )

    /**
     * Records both the old and the new granularity together with the earnings figures; unlike the
     * data-update event, dates is non-null here.
     */
    class MainMenuChangeCalendarGranularityEvent(
        oldCalendarGranularity: String?,
        newCalendarGranularity: String?,
        totalEarnings: Long?,
        dates: String,
        tripsCompletedCount: Int?,
        ordersEarnings: Long?,
        tagsShown: String?,
        canceledOrdersCount: Int
    ): VersionedEvent(
        eventName = "Main Menu - Earnings - Change Calendar Granularity",
        mapOf(
            "old_calendar_granularity" to oldCalendarGranularity,
            "new_calendar_granularity" to newCalendarGranularity,
            "total_earnings" to totalEarnings,
            "dates" to dates,
            "trips_completed_count" to tripsCompletedCount,
            "orders_earnings" to ordersEarnings,
            "tags_shown" to tagsShown,
            "canceled_orders_count" to canceledOrdersCount
        )
    )

    /**
     * Both date strings are required, so the old and the new range are always present; the
     * remaining fields repeat the granularity-change payload, with a single calendarGranularity.
     */
    class MainMenuChangeCalendarDateEvent(
        datesOld: String,
        datesNew: String,
        calendarGranularity: String?,
        totalEarnings: Long?,
        tripsCompletedCount: Int?,
        ordersEarnings: Long?,
        tagsShown: String?,
        canceledOrdersCount: Int
    ): VersionedEvent(
        eventName = "Main Menu - Earnings - Change Calendar Date",
        mapOf(
            "dates_old" to datesOld,
            "dates_new" to datesNew,
            "calendar_granularity" to calendarGranularity,
            "total_earnings" to totalEarnings,
            "trips_completed_count" to tripsCompletedCount,
            "orders_earnings" to ordersEarnings,
            "tags_shown" to tagsShown,
            "canceled_orders_count" to canceledOrdersCount
        )
    )

    /**
     * Takes the same seven parameters and keys as the trips-completed click below; only the event
     * name tells the two events apart.
     */
    class MainMenuEarningsClickEvent(
        calendarGranularity: String?,
        totalEarnings: Long?,
        dates: String,
        tripsCompletedCount: Int?,
        ordersEarnings: Long?,
        tagsShown: String?,
        canceledOrdersCount: Int
    ): VersionedEvent(
        eventName = "Main Menu - Earnings - Earnings Click",
        mapOf(
            "calendar_granularity" to calendarGranularity,
            "total_earnings" to totalEarnings,
            "dates" to dates,
            "trips_completed_count" to tripsCompletedCount,
            "orders_earnings" to ordersEarnings,
            "tags_shown" to tagsShown,
            "canceled_orders_count" to canceledOrdersCount
        )
    )
    /**
     * dates and canceledOrdersCount are required here, while the other earnings figures may be
     * null.
     */
    class MainMenuTripsCompletedClickEvent(
        calendarGranularity: String?,
        totalEarnings: Long?,
        dates: String,
        tripsCompletedCount: Int?,
        ordersEarnings: Long?,
        tagsShown: String?,
        canceledOrdersCount: Int
    ): VersionedEvent(
        eventName = "Main Menu - Earnings - Trips Completed Click",
        mapOf(
            "calendar_granularity" to calendarGranularity,
            "total_earnings" to totalEarnings,
            "dates" to dates,
            "trips_completed_count" to tripsCompletedCount,
            "orders_earnings" to ordersEarnings,
            "tags_shown" to tagsShown,
            "canceled_orders_count" to canceledOrdersCount
        )
    )
    /**
     * The booster name is sent under the key tag_name, not booster_name.
     */
    class MainMenuTagClickEvent(
        boosterName: String
    ): VersionedEvent(
        eventName = "Main Menu - Earnings - Tag Click",
        mapOf("tag_name" to boosterName)
    )
    /**
     * This is a singleton with no parameters, so every reference to it points to the same
     * instance.
     */
    object MainMenuSettingsClickEvent: VersionedEvent(
        eventName = "Main Menu - Settings - Click"
    )

    /**
     * A singleton with no parameters; the matching hide event below is a class because it carries
     * a reason.
     */
    object MainMenuDxGyNotificationShowEvent: VersionedEvent(
        eventName = "Main Menu - New DxGy notification - Show"
    )

    /**
     * The reason is nullable, so a hide can be reported without one.
     */
    class MainMenuDxGyNotificationHideEvent(
        reason: String?
    ): VersionedEvent(
        eventName = "Main Menu - New DxGy notification - Hide",
        mapOf("reason" to reason)
    )
}
