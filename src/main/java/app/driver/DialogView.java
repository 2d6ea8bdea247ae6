/*
 * A message view typed to DelayedState that can also be dismissed.
 */
package app.driver;

import app.lifecycle2.MessageView;

public interface DialogView extends MessageView<DelayedState> {
    void dismiss();
}
