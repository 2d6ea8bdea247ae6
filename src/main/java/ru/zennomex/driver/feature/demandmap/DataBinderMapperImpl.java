/*
 * Maps the fragment_demand_map layout to FragmentDemandMapBindingImpl for the androidx data
 * binding runtime. A resource id passes through INTERNAL_LAYOUT_ID_LOOKUP to a local constant. A
 * view for that id must carry the tag layout/fragment_demand_map_0, or the call throws.
 * getLayoutId turns that tag back into the resource id. collectDependencies returns the mappers of
 * the modules this one depends on, including one added by class name.
 */
package ru.zennomex.driver.feature.demandmap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.demandmap.databinding.FragmentDemandMapBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTDEMANDMAP = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.zennomex.driver.R.layout.fragment_demand_map, LAYOUT_FRAGMENTDEMANDMAP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id missing from the SparseIntArray reads as 0, so such layouts fall through to the null
    // return and their views' tags are never inspected.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDEMANDMAP: {
          // Any tag other than this exact string throws IllegalArgumentException instead of
          // returning null. For example, a view tagged for a different layout fails here even
          // though its id matched.
          if ("layout/fragment_demand_map_0".equals(tag)) {
            return new FragmentDemandMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demand_map is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The multi-view overload binds nothing for this layout. It only requires the first view to be
    // tagged when the id is known, and returns null in every case that does not throw.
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
    // A tag not in sKeys gives 0, the same "not handled here" value the id path uses.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers are added directly and one through MapperClasses, so a capacity of 6 holds all
    // of them without growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.common.location.impl.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.common.token.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.core.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.domain.DataBinderMapperImpl());
    // named by class (util.MapperClasses)
    util.MapperClasses.addByName(result, "ru.zennomex.driver.map.DataBinderMapperImpl");
    return result;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_demand_map_0", ru.zennomex.driver.R.layout.fragment_demand_map);
    }
  }
}
