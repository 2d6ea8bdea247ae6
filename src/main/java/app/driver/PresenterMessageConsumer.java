/*
 * Consumer that delivers messages to a WsMessageRouter. Kind 0 logs a WsAppMessage and hands its
 * text to the handler registered for its action. Any other kind forwards a non-null string to the
 * router's trackingClientMessageActionHandler.
 */
package app.driver;

import app.messages.WsAppMessage;
import app.support.logs.SydeZaActions;

import ru.zennomex.driver.common.network.api.entity.ws.WsNotificationType;

public final class PresenterMessageConsumer implements oj.f_2 {

    public final WsMessageRouter presenter;
    public final int kind;

    public PresenterMessageConsumer(WsMessageRouter presenter, int kind){
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void d(Object o) {
        switch (kind){
            case 0:
                WsAppMessage message = (WsAppMessage) o;
                wk.j_2.d(message, "message");
                // The whole message, action included, is logged before dispatch, so unsupported
                // actions still show up in the log.
                t11.a_2.a.o("Received message: [%s]", message);
                String text = message.getMessage();
                WsNotificationType action = message.getAction();
                // Every registered handler must be a SydeZaActions, or this cast throws. An
                // action with no handler is reported as an IllegalArgumentException instead of
                // being thrown.
                SydeZaActions handler = (SydeZaActions)this.presenter.actionHandlers.get(action);
                if (handler != null) {
                    // Only the message text reaches the handler; the action is used just for the
                    // lookup.
                    handler.actionUpdated(text);
                } else {
                    t11.a_2.a.e((Throwable)(new IllegalArgumentException("Unsupported message: " + action)));
                }
                break;
            default:
                String address = (String) o;
                // A null string is dropped silently, without a log entry.
                if (address != null) {
                    this.presenter.trackingClientMessageActionHandler.onMessage(address);
                }
                break;
        }
    }
}
