/*
 * Maps the fragment_dgis_map layout to its generated binding, DebugSettingsBindingImpl, and
 * gathers other modules' mappers so that their layouts resolve too. layoutIds turns the resource
 * id into local index 1, and the root view's tag must read layout/fragment_dgis_map_0 or binding
 * throws. DgisLayoutTags gives the reverse lookup, from tag to layout id. The settings feature
 * mapper is added by name through util.MapperClasses, not constructed directly like the other
 * four.
 */
package ru.zennomex.driver.map.dgis;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.databinding.DebugSettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.zennomex.driver.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_dgis_map, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.common.token.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.core.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.domain.DataBinderMapperImpl());
    // named by class (util.MapperClasses)
    util.MapperClasses.addByName(result, "ru.zennomex.driver.feature.settings.DataBinderMapperImpl");
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key reads as 0, so every layout but fragment_dgis_map skips the switch and returns
    // null for another mapper to handle.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {throw new RuntimeException("view must have a tag");}
      switch(localizedLayoutId) {
        case  1: {
          // An exact match on the _0 tag is required. Any other non-null tag throws
          // IllegalArgumentException with the tag in its message.
          if("layout/fragment_dgis_map_0".equals(tag)) {
            return new DebugSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(g_2.a("The tag for fragment_dgis_map is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // fragment_dgis_map has a single root, so even a matching layout id only gets its tag checked
    // and then returns null.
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
    // Missing tags give 0, which callers read as a layout that this mapper does not own.
    Integer tmpVal = DgisLayoutTags.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class DgisLayoutTags {
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(1);

    static {
      layoutTagIds.put("layout/fragment_dgis_map_0", R.layout.fragment_dgis_map);
    }
  }
}
