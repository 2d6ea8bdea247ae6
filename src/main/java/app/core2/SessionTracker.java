/*
 * Startable contract that also exposes the currently tracked AppSession.
 */
package app.core2;

import notify.core.worker.Startable;

public interface SessionTracker extends Startable {

    AppSession getCurrentSession();
}
