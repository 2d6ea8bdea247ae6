/*
 * Maps the two reject-reason layouts, a screen and a single reason item, to their binding classes
 * for the data binding framework. A layout id is turned into local index 1 or 2 through layoutIds,
 * and the root view's tag is then checked against that layout's tag. Only an exact match builds a
 * binding. getLayoutId reverses this through RejectReasonsLayoutTags. Other layout ids return
 * null, and the multi-view overload never builds a binding.
 */
package ru.zennomex.driver.feature.rejectreasons;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.BodyTextBinding;
import app.binding2.CancelReasonsBinding;

import ru.zennomex.driver.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds;

  static  {
    SparseIntArray tempArray = new SparseIntArray(2);
    // The local indexes here are the switch cases below, and each layout also needs its tag in
    // RejectReasonsLayoutTags; all three must be changed together.
    tempArray.put(R.layout.fragment_order_reject_reasons, 1);
    tempArray.put(R.layout.item_order_reject_reason, 2);
    layoutIds = tempArray;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two dependency mappers are added, matching the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_order_reject_reasons_0".equals(tag)) {
            return new CancelReasonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_reject_reasons is invalid. Received: " + tag);
        }
        case  2: {
          // Example: the item layout id reads as 2. A view tagged
          // layout/item_order_reject_reason_0 gets a BodyTextBinding; any other non-null tag
          // throws.
          if ("layout/item_order_reject_reason_0".equals(tag)) {
            return new BodyTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_reject_reason is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and null is returned even when it is set.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all (0) is named: the bound layouts' variables are set by their setters.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both give 0.
    Integer tmpVal = RejectReasonsLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class RejectReasonsLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static  {
      tagToLayoutId.put("layout/fragment_order_reject_reasons_0", R.layout.fragment_order_reject_reasons);
      tagToLayoutId.put("layout/item_order_reject_reason_0", R.layout.item_order_reject_reason);
    }
  }
}
