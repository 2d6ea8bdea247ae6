/*
 * Observes LiveData for OrderChangesActivity and acts according to type. Type 0 expects a string.
 * If it is non-blank, the observer opens the active order screen with it and finishes the
 * activity's task. Any other type expects an OrderChange and shows a non-cancelable dialog titled
 * canceled, completed or changed, based on the mapped status. Only the changed case gets a joined
 * change message and a go-to-order button. The dialog settings reach AppDialogFragment as a
 * parcelable under "dialog_param".
 */
package app.order.changes2;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import java.util.List;

import app.bottomsheet.ui.AppDialogFragment;
import app.bottomsheet.ui.AppDialogParams;
import app.bottomsheet.ui.DialogHelper;
import app.dialogs.DialogClickListener;
import app.wilhelm.navigation.ActiveOrderNavigator;
import app.order5.OrderStatusMapperKt;
import logging.Logger2;
import orderchange.ChangeSource;
import orderchange.OrderChange;
import orderchange.OrderChangeItem;
import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.OrderStatusExtKt;
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus;
import ru.zennomex.driver.screen.order.changes.OrderChangesActivity;
import text.StringUtils;

public final class OrderChangesObserver implements Observer {

    public final int type;

    public final OrderChangesActivity activity;

    public OrderChangesObserver(OrderChangesActivity orderChangesActivity, int i) {
        this.type = i;
        this.activity = orderChangesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i == 0) {
            OrderChangesActivity orderChangesActivity = this.activity;
            String str = (String) obj;
            // Null is tested first so isBlank never receives it. A blank value such as "  " does
            // nothing, and the activity stays open.
            boolean z = str == null || StringUtils.isBlank(str);
            if (!z) {
                ActiveOrderNavigator activeOrderNavigator = orderChangesActivity.navigator;
                activeOrderNavigator.startActiveOrderActivity(orderChangesActivity, str, null);
                // The next screen is started before this task is finished and removed from
                // recents.
                orderChangesActivity.finishAndRemoveTask();
            }
        } else {
            OrderChangesActivity orderChangesActivity2 = this.activity;
            OrderChange orderChange = (OrderChange) obj;
            // A null change shows no dialog.
            if (orderChange != null) {
                OrderStatus orderStatus = OrderStatusMapperKt.toOrderStatus(orderChange.status);
                AppDialogParams appDialogParams = new AppDialogParams();
                // The dialog can't be dismissed by back or outside taps, only through its buttons.
                appDialogParams.cancelable = false;
                String string = orderChangesActivity2.getString(R.string.ok);
                DialogClickListener dialogClickListener = new DialogClickListener(orderChangesActivity2);
                appDialogParams.neutralText = string;
                appDialogParams.neutralListener = dialogClickListener;
                int titleRes;
                // Canceled is checked before completed, so a status matching both gets the
                // canceled title. These two cases keep only the OK button and set no message.
                if (OrderStatusExtKt.isCanceled(orderStatus)) {
                    titleRes = R.string.order_canceled;
                } else if (OrderStatusExtKt.isCompleted(orderStatus)) {
                    titleRes = R.string.order_completed;
                } else {
                    List<OrderChangeItem> changeList = orderChange.changeList;
                    ChangeSource source = orderChange.source;
                    // With an empty changeList the loop never runs, and the dialog gets an empty
                    // message.
                    String message = "";
                    for (OrderChangeItem orderChangeItem : changeList) {
                        // The separator depends on whether the text so far is blank, not on the
                        // item index. Items A and B give "A, \n\nB". If the first text is blank,
                        // the second replaces it without a separator.
                        if (StringUtils.isBlank(message)) {
                            message = orderChangesActivity2.getChangeText(orderChangeItem, source);
                        } else {
                            message = message + ", \n\n" + orderChangesActivity2.getChangeText(orderChangeItem, source);
                        }
                    }
                    Logger2.instance.log("orderChangeMessage: " + message);
                    appDialogParams.message = message;
                    String string2 = orderChangesActivity2.getString(R.string.str_go_to_order);
                    DialogClickHandler dialogClickHandler = new DialogClickHandler(orderChangesActivity2);
                    appDialogParams.positiveText = string2;
                    appDialogParams.positiveListener = dialogClickHandler;
                    titleRes = R.string.str_order_changed;
                }
                appDialogParams.title = orderChangesActivity2.getString(titleRes);
                AppDialogFragment appDialogFragment = new AppDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("dialog_param", appDialogParams);
                appDialogFragment.setArguments(bundle);
                // Every change dialog is shown under the same fixed fragment tag.
                DialogHelper.showDialogOnly(appDialogFragment, orderChangesActivity2, orderChangesActivity2.getSupportFragmentManager(), "fragment_tag_order_changed_dialog");
            }
        }
    }
}
