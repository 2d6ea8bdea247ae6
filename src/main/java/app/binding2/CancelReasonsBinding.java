/*
 * Data binding for a layout with a LinearLayout root and a RecyclerView under the id
 * cancelReasonsContainer. It pushes no data into views. The constructor maps both views, tags the
 * root, sets the single dirty bit and requests a rebind, and executeBindings only clears that bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentLayoutBinding;

import ru.zennomex.driver.R;

public class CancelReasonsBinding extends ContentLayoutBinding {

  /**
   * Maps the container id to slot 1 of the bindings array filled by mapBindings.
   */
  public static final SparseIntArray viewIds =
      new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    viewIds.put(R.id.cancelReasonsContainer, 1);
  }

  public CancelReasonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots: slot 0 is the root LinearLayout and slot 1 is the RecyclerView found through
    // viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private CancelReasonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
          , (RecyclerView) bindings[1]
          , (LinearLayout) bindings[0]
          );
    ((LinearLayout) this.secondaryView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is the same single bit the constructor sets, so hasPendingBindings reports true until
      // the next executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    // There is nothing to copy into views, and clearing the flags is what makes hasPendingBindings
    // return false afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
