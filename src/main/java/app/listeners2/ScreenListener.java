/*
 * Extends MvpPresenter typed on CompletionListener, which is typed back on this interface, so each
 * names the other; it adds no methods.
 */
package app.listeners2;

import app.lifecycle2.MvpPresenter;

public interface ScreenListener extends MvpPresenter<CompletionListener> {
}
