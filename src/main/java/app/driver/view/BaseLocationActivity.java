/*
 * Base activity for location screens. Once the activity is ready it adds a window flag. It logs
 * when the result for request code 6 comes back, and it scans permission results for fine
 * location. Each handler calls its superclass first, so subclasses keep the injected-activity
 * behaviour.
 */
package app.driver.view;

import android.content.Intent;
import android.os.Bundle;

import app.lifecycle2.BaseInjectedActivity;

import logging.Logger2;

public abstract class BaseLocationActivity
  extends BaseInjectedActivity
{
  public BaseLocationActivity() {}
  
  @Override
  public void onActivityReady(Bundle savedInstanceState)
  {
    super.onActivityReady(savedInstanceState);
    getWindow().addFlags(128);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 6, which the log labels as the GPS permission request, is logged; other
    // codes are handled by the superclass alone.
    if (requestCode == 6) {
      Logger2.Logger.info(":: REQUEST_CODE_GPS_PERMISSION", new Object[0]);
    }
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    String str = "android.permission.ACCESS_FINE_LOCATION";
    // The permissions and grantResults arrays are indexed together, and the break stops at the
    // first fine-location entry.
    for (int j = 0; j < permissions.length; j++)
    {
      if (permissions[j].equals(str))
      {
        // The grant result is looked up but not acted on.
        int grantResult = grantResults[j];
        break;
      }
    }
  }
}
