package messaging;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.notify.items.NotificationItem;
import app.notify.items.NotificationItemList;
import app.notify.items.NotificationItemsProvider;
import notify.core.worker.NotifyDispatcher;

import javax.inject.Provider;

/**
 * NotifyInjector's two bindings by kind. 0 gives the notification SDK's bus over the ApiManager
 * provider it holds; 1 gives the SIM data reader over the context it holds: each getItems call
 * reads the default SIM afresh (operator name, country code, network operator, none of which
 * needs a permission); without a telephony service the list is empty.
 */
public final class DependencyProvider implements Provider<Object> {
    private final Provider<?> source;
    private final int kind;

    public DependencyProvider(Provider<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object get() {
        if (kind == 0) {
            return new MessageBus((Provider<? extends NotifyDispatcher>) source);
        }
        final Context context = (Context) source.get();
        return (NotificationItemsProvider) () -> {
            NotificationItemList items = new NotificationItemList();
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                items.add(new NotificationItem(null, null, null, null, telephony.getSimOperatorName(),
                        telephony.getNetworkOperator(), telephony.getSimCountryIso()));
            }
            return items;
        };
    }
}
