/*
 * Data binding for a layout with a title, a subtitle and a URL button under a NestedScrollView
 * root. The constructor maps the layout's views into a four-slot array through viewIdMap and hands
 * button, subtitle and title to AbstractBinding. It then tags the root with this binding and
 * requests a first rebind. The binding has no variables or observed fields, so executeBindings
 * only clears dirtyFlags.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zennomex.driver.R;
import ru.zennomex.driver.core.ui.view.CustomButton;

public class ActionWithUrlBinding extends AbstractBinding {
  /**
   * Maps each child view's id to its slot in the bindings array. Slot 0 holds the root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.textViewActonTitle, 1);
    viewIdMap.put(R.id.textViewActionSubtitle, 2);
    viewIdMap.put(R.id.buttonActionWithUrl, 3);
  }

  /**
   * Starts at -1, all bits set, and the constructor replaces it with 1.
   */
  public long dirtyFlags = -1L;

  public ActionWithUrlBinding(DataBindingComponent bindingComponent, View root) {
    // 4 is the slot count: the root plus the three mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ActionWithUrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing the title last selects the AbstractBinding constructor that stores it as boundView.
    super(bindingComponent, root, 0, (CustomButton) bindings[3],
        (TextView) bindings[2],
        (TextView) bindings[1]);
    final NestedScrollView constraintLayout0 = (NestedScrollView) bindings[0];
    constraintLayout0.setTag(null);
    // Tagging the root with this binding lets the view be mapped back to it.
    root.setTag(R.id.dataBinding, this);

    // dirtyFlags is read and written only under this object's monitor, shared with executeBindings() and hasPendingBindings().
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending. It is 1 after construction until executeBindings() clears it.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange( int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never marks the binding dirty.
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
        // Returns true for any id, so every variable is reported as accepted although none is
        // stored.
        return true;
    }
}
