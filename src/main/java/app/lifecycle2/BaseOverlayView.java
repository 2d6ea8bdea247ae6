/*
 * Shared state for a view shown through a WindowManager: its layout parameters, root view, typed
 * dialog view, settings, and a container created per instance.
 */
package app.lifecycle2;

import android.view.View;
import android.view.WindowManager;

import app.settings.AppSettings;

public abstract class BaseOverlayView<S extends MessageView> {
    public AppSettings dialogController;
    public S dialogView;
    public nj.a_2 compositeDisposable = new nj.a_2();
    public WindowManager.LayoutParams layoutParams;
    public View rootView;
    public WindowManager windowManager;
}
