/*
 * Bridges map selection callbacks into a reactive stream for ActiveOrderScreenStateProvider. On
 * subscription, kind 0 registers a marker-selected command with the feature mediator, and any
 * other kind registers a route-selected command. Each command forwards events to the emitter. A
 * CommandCanceller that holds the same list is then installed on the emitter.
 */
package activeorder.data;

import java.util.List;

import app.delivery.ui.ActionHandler;

// Registers map commands while subscribed and removes them again on cancellation.
public final class ShowListener implements lj.q_2 {
    public final int kind;
    public final ActiveOrderScreenStateProvider owner;

    public ShowListener(ActiveOrderScreenStateProvider activeOrderScreenStateProvider, int i) {
        this.kind = i;
        this.owner = activeOrderScreenStateProvider;
    }

    @Override
    public final void a(lj.p_2 emitter) {
        int i = this.kind;
        ActiveOrderScreenStateProvider activeOrderScreenStateProvider = this.owner;
        switch (i) {
            case 0:
                wk.j_2.e(activeOrderScreenStateProvider, "this$0");
                // The one-element list is both registered and later removed, so the canceller must
                // hold this exact instance.
                List markerCommands = gf.s0_2.D(new ActionHandler.OnMarkerSelected(new EmitterForwarder(emitter)));
                activeOrderScreenStateProvider.featureMediator.onItemsAdded(markerCommands);
                // The kind passed here, 1 or 2, does not change behaviour, because every
                // CommandCanceller kind removes its list the same way.
                CommandCanceller commandCanceller = new CommandCanceller(activeOrderScreenStateProvider, markerCommands, 1);
                ((xj.h_2.a_2) emitter).c(commandCanceller);
                return;
            default:
                wk.j_2.e(activeOrderScreenStateProvider, "this$0");
                List routeCommands = gf.s0_2.D(new ActionHandler.OnRouteSelected(new OrderNotFoundHandler(emitter)));
                activeOrderScreenStateProvider.featureMediator.onItemsAdded(routeCommands);
                CommandCanceller commandCanceller2 = new CommandCanceller(activeOrderScreenStateProvider, routeCommands, 2);
                ((xj.h_2.a_2) emitter).c(commandCanceller2);
                return;
        }
    }
}
