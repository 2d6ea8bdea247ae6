package ru.zennomex.driver.host;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's WebView (robolectric.properties names this shadow), where Robolectric's differs from a phone's: a first
 * start's null state restores nothing, as Android's does (Robolectric's throws), and the device has a current WebView
 * package, Google's (Robolectric's has none unless one is set).
 */
@Implements(WebView.class)
public class DeviceWebView extends ShadowWebView {

  @Implementation
  @Override
  protected WebBackForwardList restoreState(Bundle inState) {
    return inState == null ? null : super.restoreState(inState);
  }

  @Implementation
  protected static PackageInfo getCurrentWebViewPackage() {
    PackageInfo set = ShadowWebView.getCurrentWebViewPackage();
    if (set != null) {
      return set;
    }
    PackageInfo device = new PackageInfo();
    device.packageName = "com.google.android.webview";
    device.setLongVersionCode(677813533L);
    return device;
  }
}
