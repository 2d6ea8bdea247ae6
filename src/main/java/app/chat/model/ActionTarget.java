/*
 * A contract for something that can be started and exposes an enabled flag and a label.
 */
package app.chat.model;

import notify.core.worker.Startable;

public interface ActionTarget extends Startable {

    boolean isEnabled();

    String getLabel();
}
