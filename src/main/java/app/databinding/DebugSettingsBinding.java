/*
 * Abstract data-binding base for a debug-settings layout: the generated subclass passes it every
 * bound view, but it stores only the root frame and sends the binding component, root and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.zennomex.driver.wilhelm.design.system.buttons.FloatingActionButtonView;
import ru.alneria.sdk.map.MapView;

public abstract class DebugSettingsBinding
  extends ViewDataBinding
{
  public final FrameLayout layoutRoot;

  public DebugSettingsBinding(Object bindingComponent, View root, int localFieldCount, EditText betterRouteSensitivityEditText, FloatingActionButtonView debugSettingsButton, Button debugSettingsCloseButton, LinearLayout debugSettingsLayout, ImageView driverLocationImageView, EditText emulationSpeedEditText, MapView mapView, Button offerBetterWayButton, FrameLayout layoutRoot)
  {
    super(bindingComponent, root, localFieldCount);
    this.layoutRoot = layoutRoot;
  }
}
