/*
 * Wraps a Context so that its application context hands out a WindowManager whose addView catches
 * failures instead of throwing them. Each getApplicationContext call returns a new
 * SafeWindowContext. That wrapper returns a new SafeWindowManager for "window" and defers to its
 * base for every other service name. Every other SafeWindowManager method passes straight to the
 * delegate.
 */
package app.window;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import t11.a_2;

public final class WindowSafeContext extends ContextWrapper {

    public final class SafeWindowContext extends ContextWrapper {
        public SafeWindowContext(Context context) {
            super(context);
        }

        @Override // android.content.ContextWrapper, android.content.Context
        public Object getSystemService(String name) {
            // Any other name, null included, goes to the base context unchanged.
            if (!"window".equals(name)) {
                return super.getSystemService(name);
            }
            // A new wrapper is built on every request, each one around the base context's window
            // manager.
            return new SafeWindowManager((WindowManager) getBaseContext().getSystemService(name));
        }
    }

    public WindowSafeContext(Context base) {
        super(base);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public Context getApplicationContext() {
        // Only the application context is wrapped. getSystemService on this object itself is not
        // overridden, so it still returns the base window manager.
        return new SafeWindowContext(getBaseContext().getApplicationContext());
    }

    public final class SafeWindowManager implements WindowManager {
        public final WindowManager delegate;

        public SafeWindowManager(WindowManager windowManager) {
            this.delegate = windowManager;
        }

        // Adding a view must not crash the app: failures are only logged.
        public void addView(View view, ViewGroup.LayoutParams layoutParams) {
            try {
                a_2.a.a("WindowManager's addView(view, params) has been hooked.", new Object[0]);
                this.delegate.addView(view, layoutParams);
            } catch (WindowManager.BadTokenException e) {
                a_2.a.j(e);
            } catch (Throwable th) {
                a_2.a.e(new Exception(th));
            }
        }

        public Display getDefaultDisplay() {
            return this.delegate.getDefaultDisplay();
        }

        public void removeView(View view) {
            this.delegate.removeView(view);
        }

        public void removeViewImmediate(View view) {
            this.delegate.removeViewImmediate(view);
        }

        public void updateViewLayout(View view, ViewGroup.LayoutParams layoutParams) {
            this.delegate.updateViewLayout(view, layoutParams);
        }

        // Android 15's WindowManager asks for these too; they pass straight to the delegate.
        public android.graphics.Region getCurrentImeTouchRegion() {
            return this.delegate.getCurrentImeTouchRegion();
        }

        public void requestAppKeyboardShortcuts(WindowManager.KeyboardShortcutsReceiver receiver, int deviceId) {
            this.delegate.requestAppKeyboardShortcuts(receiver, deviceId);
        }
    }
}
