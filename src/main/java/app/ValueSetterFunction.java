/*
 * Adapts two owner objects to a one-argument function. For kind 0 the String argument is sent
 * through the App's sink; otherwise the argument becomes the DriverNotifier's session. Both
 * branches return Unit.INSTANCE.
 */
package app;

import kotlin.Unit;

import functions.ValueFunction;
import app.message.CameOutMessageData;
import app.events.DriverNotifier;

public final class ValueSetterFunction implements ValueFunction {

    public final int kind;
    public final Object owner;

    /**
     * The only constructor fixes kind at 0, so instances built here always take the App branch.
     */
    public ValueSetterFunction(App app) {
        this.kind = 0;
        this.owner = app;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                final App receiver = (App) owner;
                {
                    final String ps = (String) obj;
                    {
                        receiver.sink.send(ps);
                    }
                    return Unit.INSTANCE;
                }
            }
            default: {
                final DriverNotifier receiver = (DriverNotifier) owner;
                {
                    {
                        // The cast makes a non-CameOutMessageData argument throw
                        // ClassCastException before the field changes.
                        receiver.session = (CameOutMessageData) obj;
                    }
                    return Unit.INSTANCE;
                }
            }
        }

    }
}
