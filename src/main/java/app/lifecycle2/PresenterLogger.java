/*
 * Static logging hooks that presenters call at lifecycle points. logStartReceiveMessages writes a
 * fixed message with no arguments through Logger2 and does not read the presenter it is given.
 */
package app.lifecycle2;

import app.logging.Logger2;

public final class PresenterLogger {
    public static void logPause(MvpPresenter presenter) {
    }

    public static void logStart(MvpPresenter presenter) {
    }

    public static void logStartReceiveMessages(MvpPresenter presenter) {
        Object[] objArr = new Object[0];
        Logger2.logger.log(":: startReceiveMessages", objArr);
    }
}
