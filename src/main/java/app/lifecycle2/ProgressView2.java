/*
 * View contract for showing a message and switching a progress indicator on or off.
 */
package app.lifecycle2;

public interface ProgressView2 extends MvpView {
    void showMessage(String str);

    void showProgress(boolean z);
}
