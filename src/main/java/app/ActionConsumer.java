/*
 * Puts two callbacks on App behind one RxJava Consumer, and kind picks which one runs. Kind 0
 * takes a phone string and hands it to the app's network monitor. Any other kind takes
 * active-order data, logs a status event and opens an info-message screen with access-granted
 * texts.
 */
package app;

import java.util.Objects;

import app.analytics5.EventSink;
import message.InfoMessage;
import io.reactivex.functions.Consumer;
import app.driver.profile2.ActiveOrderData;
import ru.zennomex.driver.R;
import ru.zennomex.driver.screen.info_message.InfoMessageActivity;
import status.StatusEventSink;
import t11.Timber;

public final class ActionConsumer implements Consumer {
    // Selects which of the two callbacks this consumer runs
    public final int kind;
    public final App target;

    public ActionConsumer(App targetInFile, int kind) {
        this.kind = kind;
        this.target = targetInFile;
    }

    @Override // oj.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                App this_run = this.target;
                // The event must be a String here, or the cast fails.
                String phone = (String) obj;
                Objects.requireNonNull(this_run);
                Object[] objArr = {phone};
                Timber.Forest.o("Driver phone is [%s]", objArr);
                this_run.networkMonitor.setPhone(phone);
                return;
            default:
                App this_run2 = this.target;
                // The cast checks the event type, but the order data itself is never read.
                ActiveOrderData activeOrderData = (ActiveOrderData) obj;
                StatusEventSink analyticsHolder = this_run2.statusTracker;
                Objects.requireNonNull(analyticsHolder);
                // The mask 6 sets the bits for the two parameters after the resource id, so the
                // two nulls passed there are replaced by their Kotlin defaults.
                EventSink.Defaults.log$default(analyticsHolder, R.string.log_open_blocking_is_over_dialog, null, null, 6, null);
                // The header, text and button label come from string resources, and the app itself
                // is the Context for the intent.
                this_run2.startActivity(InfoMessageActivity.createIntent(this_run2, this_run2.gson, new InfoMessage(this_run2.getString(R.string.access_granted_header), this_run2.getString(R.string.access_granted_text), this_run2.getString(R.string.ok))));
                return;
        }
    }
}
