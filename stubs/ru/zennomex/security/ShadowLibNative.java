package ru.zennomex.security;

import android.app.ActivityThread;
import android.content.pm.PackageManager;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import ru.zennomex.security.network.SubmitCode;

/**
 * Stand-in for the security library's native code (the JNI library "native", not served), which LibNative's external
 * calls reach on the Robolectric host: robolectric.properties instruments LibNative (its System.loadLibrary is then
 * skipped) and names this shadow. The key, expected-signature and block getters hide the app's own data: they give none
 * (empty). The device checks look at this device, its files and installed packages, and answer from what they find.
 * The secure sign-in is a sign-in service, not rebuilt: it refuses (null).
 */
@Implements(value = LibNative.class, isInAndroidSdk = false)
public class ShadowLibNative {
  private static final byte[] NONE = new byte[0];
  /** Root, hooking and location-spoofing apps that the sign-in's checks report when installed. */
  private static final String[] SUSPICIOUS_PACKAGES = {"com.topjohnwu.magisk", "eu.chainfire.supersu",
      "de.robv.android.xposed.installer", "org.lsposed.manager", "org.meowcat.edxposed.manager",
      "com.lexa.fakegps", "com.incorporateapps.fakegps.fre", "stericson.busybox"};

  @Implementation protected static byte[] safetyNetApiKey() { return NONE; }
  @Implementation protected static byte[] expected1() { return NONE; }
  @Implementation protected static byte[] expected2() { return NONE; }
  @Implementation protected static byte[] expected3() { return NONE; }
  @Implementation protected static byte[] block1() { return NONE; }
  @Implementation protected static byte[] block2() { return NONE; }
  @Implementation protected static byte[] block3() { return NONE; }
  @Implementation protected static byte[] block4() { return NONE; }
  @Implementation protected static byte[] block5() { return NONE; }
  @Implementation protected static byte[] block6() { return NONE; }
  @Implementation protected static byte[] block7() { return NONE; }

  /** An su binary in the system's binary folders. */
  @Implementation
  protected static boolean check1() {
    return anyExists("/sbin/su", "/system/bin/su", "/system/xbin/su", "/vendor/bin/su", "/su/bin/su");
  }

  /** A busybox binary in the system's binary folders. */
  @Implementation
  protected static boolean check2() {
    return anyExists("/sbin/busybox", "/system/bin/busybox", "/system/xbin/busybox");
  }

  /** The system partition mounted read-write. */
  @Implementation
  protected static boolean check3() {
    for (String mount : lines("/proc/self/mounts")) {
      String[] fields = mount.split(" ");
      if (fields.length > 3 && fields[1].equals("/system") && Arrays.asList(fields[3].split(",")).contains("rw")) {
        return true;
      }
    }
    return false;
  }

  /** Xposed's bridge mapped into this process, or an Xposed framework installed. */
  @Implementation
  protected static boolean check4() {
    for (String mapping : lines("/proc/self/maps")) {
      if (mapping.contains("XposedBridge") || mapping.contains("lsposed") || mapping.contains("edxp")) return true;
    }
    return !installed("de.robv.android.xposed.installer", "org.lsposed.manager", "org.meowcat.edxposed.manager").isEmpty();
  }

  @Implementation
  protected static String driverAppLogin(SubmitCode submitCode, String baseUrl, String deviceId, String appVersion) {
    return null;
  }

  /** Magisk's folders, a mount of Magisk's, or the Magisk app. */
  @Implementation
  protected static boolean isMagiskPresentNative() {
    for (String mount : lines("/proc/self/mounts")) {
      if (mount.contains("magisk")) return true;
    }
    return anyExists("/sbin/.magisk", "/data/adb/magisk", "/debug_ramdisk/.magisk")
        || !installed("com.topjohnwu.magisk").isEmpty();
  }

  /** The suspicious apps installed here. */
  @Implementation
  protected static String[] suspiciousApps() {
    return installed(SUSPICIOUS_PACKAGES).toArray(new String[0]);
  }

  private static boolean anyExists(String... paths) {
    for (String path : paths) {
      if (new File(path).exists()) return true;
    }
    return false;
  }

  private static List<String> lines(String path) {
    try {
      return Files.readAllLines(Paths.get(path));
    } catch (IOException | RuntimeException e) {
      return new ArrayList<>();
    }
  }

  private static List<String> installed(String... packageNames) {
    List<String> found = new ArrayList<>();
    PackageManager packageManager = ActivityThread.currentApplication().getPackageManager();
    for (String packageName : packageNames) {
      try {
        packageManager.getPackageInfo(packageName, 0);
        found.add(packageName);
      } catch (PackageManager.NameNotFoundException e) {
        // not installed
      }
    }
    return found;
  }
}
