package app.sheet2;

import android.content.Context;
import android.content.res.Configuration;

/**
 * What the screen of the device is: a tablet has a smallest width of 600 dp or more. Phones are
 * kept in portrait, so only a tablet's layouts change with the orientation.
 */
public final class DeviceQualifiers {
    private static final int TABLET_SMALLEST_WIDTH_DP = 600;

    private DeviceQualifiers() {
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A configuration change needs the layout inflated again only where the orientation can change. */
    public static boolean shouldReinflate(Context context) {
        return isTablet(context);
    }
}
