/*
 * Maps the one diagnostics layout to its generated binding class for the data binding framework,
 * and names the other modules' mappers it depends on. A layout resource id is first turned into a
 * local index through layoutIds, then the root view's tag must match that layout's tag before a
 * binding is built. getLayoutId goes the other way, from tag to layout id, through
 * DiagnosticsLayoutTags. Layout ids not in the table yield null.
 */
package ru.zennomex.driver.feature.diagnostics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import qf0.DiagnosticsCheckIssueDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.zennomex.driver.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index, here only 1. SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout is not this module's.
   */
  public static final SparseIntArray layoutIds;

  static  {
    SparseIntArray tempArray = new SparseIntArray(1);
    tempArray.put(R.layout.diagnostics_check_issue_details, 1);
    layoutIds = tempArray;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.core.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.core.databinding.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.domain.DataBinderMapperImpl());
    // named by class (util.MapperClasses)
    util.MapperClasses.addByName(result, "ru.zennomex.driver.feature.blockoverlay.DataBinderMapperImpl");
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: any layout id other than diagnostics_check_issue_details reads as 0, skips the tag
    // check and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag with the _0 suffix is accepted. A tagged view with any other value
          // throws instead of returning null.
          if ("layout/diagnostics_check_issue_details_0".equals(tag)) {
            return new DiagnosticsCheckIssueDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for diagnostics_check_issue_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The multi-view overload builds no binding. It returns null for a null or empty array and,
    // for a known layout, only checks that the first view has a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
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
    Integer tmpVal = DiagnosticsLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class DiagnosticsLayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static  {
      tagToLayoutId.put("layout/diagnostics_check_issue_details_0", R.layout.diagnostics_check_issue_details);
    }
  }
}
