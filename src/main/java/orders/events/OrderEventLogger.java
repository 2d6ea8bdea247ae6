/*
 * Writes one log line per run() about an order id. The kind picks the message: 0 a changed-order
 * message, 1 pre-order saved, 2 hot order saved, and anything else urgent order saved.
 */
package orders.events;

import io.reactivex.functions.Action;

public final class OrderEventLogger implements Action {

    // Selects which message is logged.
    public final int kind;
    public final String orderId;

    @Override
    public final void run() {
        int i12 = this.kind;
        String str = this.orderId;
        switch(i12) {
            case 0:
                // Only this message passes the id as an argument for the %s placeholder; the other
                // cases build their text by string concatenation.
                t11.a_2.a.a("set order with orderId: [%s] changed ", new Object[]{str});
                break;
            case 1:
                t11.a_2.a.a("Pre order with id: " + str + " saved");
                break;
            case 2:
                t11.a_2.a.a("Hot order with id: " + str + " saved");
                break;
            default:
                t11.a_2.a.a("Urgent order with id: " + str + " saved");
                break;
        }
    }

    public OrderEventLogger(String str, int i12) {
        this.kind = i12;
        this.orderId = str;
    }
}
