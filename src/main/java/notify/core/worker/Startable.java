/*
 * A single start() method for objects that can be started.
 */
package notify.core.worker;

public interface Startable {
    void start();
}
