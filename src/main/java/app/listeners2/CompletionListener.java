/*
 * Declares a view contract typed on ScreenListener, adding one callback, onCompleted.
 */
package app.listeners2;

import app.lifecycle2.MessageView;

public interface CompletionListener extends MessageView<ScreenListener> {
    void onCompleted();
}
