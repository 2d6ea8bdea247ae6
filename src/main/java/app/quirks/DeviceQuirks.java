/*
 * Builds the CameraX Quirks for the running device once, when the class loads, from the device
 * name, manufacturer and SDK level.
 */
package app.quirks;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Quirk;

public class DeviceQuirks {
	public static final Quirks quirks;
	
	static {
		final List<Quirk> list = new ArrayList<>();
		
		// The device names are upper-cased before comparing, so they match in any letter case.
		// ON5XELTE needs SDK 26 or higher, while A3Y17LTE matches at any level.
		boolean testExpr1 = "ON5XELTE".equals(Build.DEVICE.toUpperCase()) && Build.VERSION.SDK_INT >= 26;
		boolean testExpr2 = "A3Y17LTE".equals(Build.DEVICE.toUpperCase());
		
		if (testExpr1 || testExpr2) {
			list.add(new DeviceQuirkOn5());
		}
		
		if ("SAMSUNG".equals(Build.MANUFACTURER.toUpperCase()) && "F2Q".equals(Build.DEVICE.toUpperCase())) {
			list.add(new DeviceQuirkF2q());
		}
		
		quirks = new Quirks(list);
	}
}
