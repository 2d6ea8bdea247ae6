/*
 * Maps the fragment_map layout to its generated binding for Android data binding, and lists other
 * modules' mappers so that their layouts are resolved too. layoutIds turns a resource id into a
 * local index, and the root view's tag, which must read layout/fragment_map_0, selects
 * MapControlsBindingImpl. LayoutTags holds the reverse map, from tag to layout id.
 */
package ru.zennomex.driver.map;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.zennomex.driver.R;

import databinding.map.MapControlsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_map, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.common.token.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.core.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why local indices start at 1.
    // Example: any layout other than fragment_map gives 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {throw new RuntimeException("view must have a tag");}
      switch(localizedLayoutId) {
        case  1: {
          // Only the _0 variant of the tag is known. Any other tag throws instead of returning
          // null, so a view with an unexpected tag fails at bind time.
          if("layout/fragment_map_0".equals(tag)) {
            return new MapControlsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for fragment_map is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // No layout here binds several root views. A known layout id therefore only has its tag
    // checked, and the call still ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {throw new RuntimeException("view must have a tag");}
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
    Integer tmpVal = LayoutTags.layoutTagIds.get(tag);
    // An unknown tag maps to 0, the same value getDataBinder treats as not handled here.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTags {
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(1);

    static {
      layoutTagIds.put("layout/fragment_map_0", R.layout.fragment_map);
    }
  }
}
