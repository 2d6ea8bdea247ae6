/*
 * Data binding for a layout holding one Body1TextView, which it fills with the reason text of the
 * OrderRejectReason kept in secondaryView. Construction tags the root view with this binding,
 * marks it dirty and requests a rebind. executeBindings then takes and clears the dirty flags
 * under the lock, and sets the text only when bit 0 or bit 1 was set.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ContentLayoutBinding;

import app.order3.OrderRejectReason;

import ru.zennomex.driver.R;
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView;

public class BodyTextBinding extends ContentLayoutBinding {

  /**
   * Bit mask of pending changes; -1 marks everything dirty until the constructor narrows it.
   */
  public long mDirtyFlags = -1L;

  public BodyTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings collects one view from the root, with no includes and no id map, so bindings[0]
    // is the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private BodyTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
          , (Body1TextView) bindings[0]
          );
    ((Body1TextView) this.primaryView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Value 2 is bit 1, which lies inside the mask 3 tested in executeBindings, so the first
      // rebind sets the text.
      mDirtyFlags = 2L;
    }
    requestRebind();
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
    // No observable fields are tracked, so a field change never asks for a rebind.
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The reason is read from secondaryView at bind time, not from a bound variable.
    OrderRejectReason reason = (OrderRejectReason) this.secondaryView;

    String str = null;
    // With flags 2, 2 & 3 gives 2, which is non-zero, so the text branch runs; with flags 0 it
    // gives 0 and the view is left as it is.
    long textDirtyFlags = dirtyFlags & 3L;
    // With a null reason, str stays null and the view is given null text.
    if (textDirtyFlags != 0 && reason != null) {
      str = reason.getReasonText();
    }

    if (textDirtyFlags != 0) {
      TextViewBindingAdapter.setText((Body1TextView) this.primaryView, str);
    }
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and the value is not stored.
        return true;
    }
}
