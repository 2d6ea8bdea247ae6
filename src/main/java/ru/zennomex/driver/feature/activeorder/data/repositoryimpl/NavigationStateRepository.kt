/*
 * Stores the active order's navigation state in three slots, one each for ASSIGNED, ON_WAY and
 * MAKE_REFUND. Each slot is held in memory and in KeyValueStorage under its own key. init loads
 * all three slots, using EMPTY where nothing is stored. setSettings overwrites the slot for the
 * given status. getSettings first blanks slots that belong to another order, then returns the
 * first non-empty slot, checking MAKE_REFUND, then ON_WAY, then ASSIGNED. Both methods are
 * synchronized, so their reads and writes of the three fields do not interleave.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.order3.ActiveOrderNavigatorState
import app.order3.NavigationState
import app.order3.OrderStatus2
import app.prefs.KeyValueStorage
import app.store.SettingsStore

internal class NavigationStateRepository(
    private val preferences: KeyValueStorage
) : SettingsStore {

    private var assignedState: StoredNavigationState
    private var onWayState: StoredNavigationState
    private var makeRefundState: StoredNavigationState

    init {
        preferences.getObjectOrDefault(PREF_KEY_ASSIGNED_STATUS_NAVIGATION_STATE, EMPTY).also {
            assignedState = it
        }
        preferences.getObjectOrDefault(PREF_KEY_ON_WAY_STATUS_NAVIGATION_STATE, EMPTY).also {
            onWayState = it
        }
        preferences.getObjectOrDefault(PREF_KEY_MAKE_REFUND_STATUS_NAVIGATION_STATE, EMPTY).also {
            makeRefundState = it
        }
    }

    @Synchronized
    override fun setSettings(state: ActiveOrderNavigatorState) {
        // Each branch builds the same StoredNavigationState, sets the in-memory field and then
        // writes the matching preference key.
        when (state.orderStatus) {

            OrderStatus2.ASSIGNED -> {
                StoredNavigationState(
                    orderId = state.orderId,
                    state = state.navigationState,
                    activeOrderScreenSessionId = state.activeOrderScreenSessionId
                ).also {
                    assignedState = it
                    preferences.putObject(PREF_KEY_ASSIGNED_STATUS_NAVIGATION_STATE, it)
                }
            }
            OrderStatus2.ON_WAY -> {
                StoredNavigationState(
                    orderId = state.orderId,
                    state = state.navigationState,
                    activeOrderScreenSessionId = state.activeOrderScreenSessionId
                ).also {
                    onWayState = it
                    preferences.putObject(PREF_KEY_ON_WAY_STATUS_NAVIGATION_STATE, it)
                }
            }
            OrderStatus2.MAKE_REFUND -> {
                StoredNavigationState(
                    orderId = state.orderId,
                    state = state.navigationState,
                    activeOrderScreenSessionId = state.activeOrderScreenSessionId
                ).also {
                    makeRefundState = it
                    preferences.putObject(PREF_KEY_MAKE_REFUND_STATUS_NAVIGATION_STATE, it)
                }
            }
            else -> {
                // Any other status changes nothing. The exception is passed to t11.a_2.e rather
                // than thrown.
                t11.a_2.e(
                    IllegalArgumentException("State with orderStatus = ${state.orderStatus} should not be saved")
                )
            }
        }
    }

    @Synchronized
    override fun getSettings(orderId: String): ActiveOrderNavigatorState? {

        // Clears only the in-memory slots; the preferences keep the old values. Example: ASSIGNED
        // is stored for order A. getSettings("B") blanks it and returns null. After a restart,
        // init loads A's slot again, and another call for B blanks it again.
        clearOtherOrderStates(orderId = orderId)

        // Example: ON_WAY and ASSIGNED both hold order A. getSettings("A") returns the ON_WAY
        // state, because that slot is checked first.
        return when {
            makeRefundState != EMPTY -> {
                toStatusNavigationState(makeRefundState, OrderStatus2.MAKE_REFUND)
            }
            onWayState != EMPTY -> {
                toStatusNavigationState(onWayState, OrderStatus2.ON_WAY)
            }
            assignedState != EMPTY -> {
                toStatusNavigationState(assignedState, OrderStatus2.ASSIGNED)
            }
            else -> null
        }
    }

    private fun clearOtherOrderStates(orderId: String) {
        if (assignedState.orderId != orderId) {
            assignedState = EMPTY
        }
        if (onWayState.orderId != orderId) {
            onWayState = EMPTY
        }
        if (makeRefundState.orderId != orderId) {
            makeRefundState = EMPTY
        }
    }
    
    companion object {
        /**
         * EMPTY marks an unused slot. The checks use data class equality, so a stored value equal
         * to EMPTY in all three fields also counts as unused.
         */
        private val EMPTY = StoredNavigationState("", NavigationState.NAVIGATION_NOT_REQUESTED, null)
        private const val PREF_KEY_ASSIGNED_STATUS_NAVIGATION_STATE = "assigned_status_navigator_state"
        private const val PREF_KEY_ON_WAY_STATUS_NAVIGATION_STATE = "on_way_status_navigator_state"
        private const val PREF_KEY_MAKE_REFUND_STATUS_NAVIGATION_STATE = "make_refund_status_navigator_state"
    }
}
