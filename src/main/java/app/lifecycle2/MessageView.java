/*
 * View contract that adds one operation taking a message string.
 */
package app.lifecycle2;

public interface MessageView<T> extends MvpView {
    void showMessage(String str);
}
