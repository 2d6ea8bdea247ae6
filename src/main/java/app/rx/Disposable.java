/*
 * A two-method contract for resources that can be released and queried.
 */
package app.rx;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
