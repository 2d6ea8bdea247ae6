/*
 * Declares callbacks for delivering a result of any type with a DisplayState and for dispatching
 * order-list modes with a screen index.
 */
package app.store2;

import java.util.List;

import app.display.DisplayState;
import orders.OrderListMode;

public interface ResultCallback {
    <T> void deliver(T result, DisplayState state);

    void dispatch(OrderListMode currentMode, int screenIndex,
                  List<OrderListMode> modes, OrderListMode activeMode);
}
