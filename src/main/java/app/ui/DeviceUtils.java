/*
 * Static helpers that read screen sizes and screen or lock state from Android resources and system
 * services.
 */
package app.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.PowerManager;
import android.view.Display;
import android.view.WindowManager;

import t11.a_2;

public class DeviceUtils {
    /**
     * Uses the system-wide density rather than a context's, and truncates: 10 dp at density 2.75
     * gives 27.5, which becomes 27.
     */
    public static int dpToPx(int i) {
        return (int) (i * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getNavigationBarHeight(Resources resources) {
        // Looks up the platform dimension by name and clamps negative results to 0.
        return Math.max(0, resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android")));
    }

    /**
     * Returns null when there is no context or no window manager; the real size includes the
     * system bars.
     */
    public static Point getRealScreenSize(Context context) {
        if (context == null) {
            return null;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (windowManager == null) {
            return null;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point;
    }

    /**
     * True when the keyguard restricts input, or otherwise when the screen is not interactive.
     */
    public static boolean isDeviceLocked(Context context) {
        return !((KeyguardManager) context.getSystemService("keyguard")).inKeyguardRestrictedInputMode() ? !((PowerManager) context.getSystemService("power")).isInteractive() : true;
    }

    public static boolean isScreenOn(Context context) {
        // A missing PowerManager is treated as screen off, and the result is logged before it is
        // returned.
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        boolean isInteractive = powerManager != null ? powerManager.isInteractive() : false;
        a_2.a.i(":: isScreenOn : %b", Boolean.valueOf(isInteractive));
        return isInteractive;
    }
}
