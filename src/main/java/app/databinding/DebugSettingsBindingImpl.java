/*
 * Generated binding for the debug-settings layout. It finds the layout's views in one pass over
 * the view tree and tags the root with itself. It tracks pending work in one dirty-flag word under
 * the instance lock. The layout has no variables or observable fields, so a rebind only clears
 * that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zennomex.driver.R;
import ru.zennomex.driver.wilhelm.design.system.buttons.FloatingActionButtonView;
import ru.alneria.sdk.map.MapView;

public class DebugSettingsBindingImpl
  extends DebugSettingsBinding
{
  /**
   * Maps each layout view ID to its slot in the bindings array; slot 0 is kept for the root, which
   * the private constructor casts to FrameLayout.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  /**
   * Starts with every bit set; the constructor then sets it to 1 before the first rebind request.
   */
  public long dirtyFlags = -1L;

  static
  {
    viewIdToIndex.put(R.id.mapView, 1);
    viewIdToIndex.put(R.id.debugSettingsButton, 2);
    viewIdToIndex.put(R.id.debugSettingsLayout, 3);
    viewIdToIndex.put(R.id.emulationSpeedEditText, 4);
    viewIdToIndex.put(R.id.betterRouteSensitivityEditText, 5);
    viewIdToIndex.put(R.id.offerBetterWayButton, 6);
    viewIdToIndex.put(R.id.debugSettingsCloseButton, 7);
    viewIdToIndex.put(R.id.driverLocationImageView, 8);
  }

  public DebugSettingsBindingImpl(DataBindingComponent bindingComponent, View view)
  {
    // mapBindings is given 9 slots: the eight IDs above plus the root at index 0.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdToIndex));
  }

  // Views are looked up once and handed to the superclass by index.
  private DebugSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, 0, (EditText) bindings[5], (FloatingActionButtonView) bindings[2], (Button) bindings[7], (LinearLayout) bindings[3], (ImageView) bindings[8], (EditText) bindings[4], (MapView) bindings[1], (Button) bindings[6], (FrameLayout) bindings[0]);
    // Clears the root's tag; the next line then stores this binding under R.id.dataBinding, so the
    // binding can be found from the view.
    layoutRoot.setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized (this)
    {
      // Marks one pending bit so that hasPendingBindings reports true until executeBindings runs.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings()
  {
    // With no variables or expressions to apply, executing bindings just clears the dirty word.
    synchronized (this)
    {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any nonzero dirty word counts as pending, including the initial -1.
      if (dirtyFlags != 0L)
      {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable ID and stores nothing, so setting any variable leaves
        // the views unchanged.
        return true;
    }
}
