/*
 * Maps an incoming value to a new object built from that value and the string captured at
 * construction, with caseIndex choosing the mapping. Index 0 wraps a BackgroundCallable for the
 * command and the given Runtime in a b_2. Index 1 builds an ActiveOrderNavigatorState from the
 * active order. Index 2 and any other index build an e_2 pair. Each call creates a fresh result.
 */
package app.diagnostics2;

import java.util.List;

import app.order4.ActiveOrder;
import app.order4.Order;
import lk.e_2;
import app.order3.ActiveOrderNavigatorState;
import app.order3.NavigationState;
import oj.i_2;
import app.background.BackgroundCallable;
import wk.j_2;
import yj.b_2;

public final class ResultMapper implements i_2 {
    // Selects which of the merged mappers runs.
    public final int caseIndex;
    public final String argument;

    @Override
    public final Object apply(Object value) {
        switch (this.caseIndex) {
            case 0: {
                String command = this.argument;
                Runtime runtime = (Runtime) value;
                j_2.e(command, "$command");
                j_2.e(runtime, "runtime");
                return new b_2<>(new BackgroundCallable(command, runtime), 1);
            }
            case 1: {
                String sessionId = this.argument;
                ActiveOrder activeOrder = (ActiveOrder) value;
                j_2.e(sessionId, "$activeOrderScreenSessionId");
                j_2.e(activeOrder, "it");
                Order order = activeOrder.getOrder();
                // The order's id and status are read at the moment of mapping and combined with
                // the fixed NAVIGATION_STARTED state and the captured session id.
                return new ActiveOrderNavigatorState(order.getId(), order.getStatus(), NavigationState.NAVIGATION_STARTED, sessionId);
            }
            case 2: {
                String code = this.argument;
                List list = (List) value;
                j_2.e(code, "$code");
                j_2.e(list, "it");
                // Here the list comes first and the captured code second, whereas the default case
                // puts the captured URL first and the hash second.
                return new e_2<>(list, code);
            }
            default: {
                String newFileUrl = this.argument;
                String hash = (String) value;
                j_2.e(newFileUrl, "$newFileUrl");
                j_2.e(hash, "hash");
                return new e_2<>(newFileUrl, hash);
            }
        }
    }

    public ResultMapper(String argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }
}
