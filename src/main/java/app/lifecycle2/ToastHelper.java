/*
 * Shows the string as a toast whose context comes from the legacy component's injector; the
 * MessageView argument is not read.
 */
package app.lifecycle2;

import app.MainApplication;
import app.window.Toast2;

public final class ToastHelper {
    public static void showToast(MessageView messageView, String str) {
        Toast2.makeText(MainApplication.getLegacyComponent().injector, str, 0).toast.show();
    }
}
