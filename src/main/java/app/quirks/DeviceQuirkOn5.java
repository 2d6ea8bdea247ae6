/*
 * Marker quirk added by DeviceQuirks for ON5XELTE on API 26 or higher, or for A3Y17LTE.
 */
package app.quirks;

import androidx.camera.core.impl.Quirk;

public class DeviceQuirkOn5 implements Quirk {
}
