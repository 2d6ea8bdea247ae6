/*
 * Removes a list of commands from an ActiveOrderScreenStateProvider's feature mediator when a
 * reactive subscription is cancelled. ShowListener creates it with the list it has just
 * registered.
 */
package activeorder.data;

import io.reactivex.functions.Cancellable;
import java.util.List;

public final class CommandCanceller implements Cancellable {
    public final int kind;
    public final ActiveOrderScreenStateProvider owner;
    public final List commands;

    public CommandCanceller(ActiveOrderScreenStateProvider activeOrderScreenStateProvider, List list, int i) {
        this.kind = i;
        this.owner = activeOrderScreenStateProvider;
        this.commands = list;
    }

    @Override
    public final void cancel() {
        int i = this.kind;
        ActiveOrderScreenStateProvider activeOrderScreenStateProvider = this.owner;
        List list = this.commands;
        // All three branches are identical, so kind has no effect on what is removed.
        switch (i) {
            case 0:
                wk.j_2.e(activeOrderScreenStateProvider, "this$0");
                wk.j_2.e(list, "$commands");
                // This passes the same list instance that was added, so only the commands from
                // this subscription are removed.
                activeOrderScreenStateProvider.featureMediator.onItemsRemoved(list);
                return;
            case 1:
                wk.j_2.e(activeOrderScreenStateProvider, "this$0");
                wk.j_2.e(list, "$commands");
                activeOrderScreenStateProvider.featureMediator.onItemsRemoved(list);
                return;
            default:
                wk.j_2.e(activeOrderScreenStateProvider, "this$0");
                wk.j_2.e(list, "$commands");
                activeOrderScreenStateProvider.featureMediator.onItemsRemoved(list);
                return;
        }
    }
}
