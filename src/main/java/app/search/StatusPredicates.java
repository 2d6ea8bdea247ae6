/*
 * Supplies shared stream filters, one instance per kind, each testing its own input type. Together
 * they check result success, a boolean or its negation, Optional presence or absence, order
 * status, sheet-state subtypes, blocking state, non-blank text and settings item type. An input
 * not of the type its case casts to throws ClassCastException, and kinds above 12 fall through to
 * the settings check.
 */
package app.search;

import app.order4.ActiveOrder;

import blocking.BlockingData;

import collections.CollectionUtils;

import app.common.Optional;

import io.reactivex.functions.Predicate;

import kotlin.text.StringsKt;

import logging.Logger2;

import app.messages.Result;

import app.order3.OrderStatus2;

import api.response.SetOrderStatusResponse;

import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRepositoryImpl;

import app.settings.model.SettingsItem;
import app.settings.model.SettingsSwitchModel;

import ride.order.state.SheetState;

public final class StatusPredicates implements Predicate {
    /**
     * SearchPipeline kind 0 uses this to wait for the geo tracker's first success state.
     */
    public static final StatusPredicates IS_SUCCESS = new StatusPredicates(0);
    public static final StatusPredicates UNBOXED_TRUE = new StatusPredicates(1);
    public static final StatusPredicates HAS_RESULT = new StatusPredicates(2);
    public static final StatusPredicates IS_REFUNDABLE_STATUS = new StatusPredicates(3);
    public static final StatusPredicates IS_FLAG_A = new StatusPredicates(4);
    public static final StatusPredicates IS_FLAG_B = new StatusPredicates(5);
    public static final StatusPredicates IS_ACTIVE_BLOCKED = new StatusPredicates(6);
    public static final StatusPredicates IS_CHANGE_STATUS_VISIBLE = new StatusPredicates(7);
    public static final StatusPredicates IS_NOT_DISABLED = new StatusPredicates(8);
    public static final StatusPredicates HAS_NON_BLANK_TEXT = new StatusPredicates(9);
    public static final StatusPredicates NOT_FLAG = new StatusPredicates(10);
    public static final StatusPredicates NEGATED_BOOLEAN = new StatusPredicates(11);
    public static final StatusPredicates IS_SWITCH_MODEL = new StatusPredicates(12);
    public final int kind;

    @Override
    public final boolean test(Object obj) {

        switch (this.kind) {
            case 0: {
                Result it = (Result) obj;
                return it instanceof Result.Success;
            }
            case 1: {
                Boolean it = (Boolean) obj;
                // Unboxing makes a null Boolean throw NullPointerException instead of failing the
                // test.
                return it;
            }
            case 2: {
                SetOrderStatusResponse it = (SetOrderStatusResponse) obj;
                eq.b_2 logger2 = OrderRepositoryImpl.LOGGER;
                // Passes only responses that carry a new paid wait time.
                return it.getNewPaidWaitTime() != null;
            }
            case 3: {
                ActiveOrder it = (ActiveOrder) obj;
                // True for ASSIGNED, ON_WAY and MAKE_REFUND; an order in any other status is
                // filtered out.
                return CollectionUtils.isOneOf(it.getOrder().getStatus(), new OrderStatus2[]{OrderStatus2.ASSIGNED, OrderStatus2.ON_WAY, OrderStatus2.MAKE_REFUND});
            }
            case 4: {
                Optional it = (Optional) obj;
                return it.present;
            }
            case 5: {
                Optional it = (Optional) obj;
                return it.present;
            }
            case 6: {
                SheetState it = (SheetState) obj;
                // Only slide-offset, state and button-show changes pass; the change-status
                // visibility state is left to kind 7.
                return it instanceof SheetState.SheetSlideOffsetChanged || it instanceof SheetState.SheetStateChanged || it instanceof SheetState.SheetButtonShowChanged;
            }
            case 7: {
                SheetState it = (SheetState) obj;
                return it instanceof SheetState.ChangeStatusVisibleState;
            }
            case 8: {
                BlockingData it = (BlockingData) obj;
                return !it.isBlocked();
            }
            case 9: {
                Optional it = (Optional) obj;
                CharSequence text = (CharSequence) it.value;
                // A null value, an empty string or whitespace alone gives false; a value that is
                // not a CharSequence throws ClassCastException.
                return (text == null || StringsKt.isBlank(text)) ? false : true;
            }
            case 10: {
                Optional it = (Optional) obj;
                // Inverse of the presence checks in kinds 4 and 5.
                return !it.present;
            }
            case 11: {
                Boolean it = (Boolean) obj;
                return !it;
            }
            default: {
                SettingsItem it = (SettingsItem) obj;
                return it instanceof SettingsSwitchModel;
            }
        }
    }

    public StatusPredicates(int kind) {
        this.kind = kind;
    }
}
