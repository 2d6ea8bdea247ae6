/*
 * Maps the eleven settings layouts, the settings screen and its kinds of list items, to their
 * binding classes for the data binding framework. getDataBinder turns a layout resource id into a
 * local index from 1 to 11 through layoutIds, checks that the root view carries exactly that
 * layout's tag, and builds the binding picked by the switch. The binding class names do not always
 * follow the layout names, so the switch alone defines the pairing. getLayoutId goes from tag back
 * to layout id through SettingsLayoutTags, and the multi-view overload never builds a binding.
 */
package ru.zennomex.driver.feature.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import settingsbinding.SettingsFragmentSettingsBinding;
import ui.binding.SettingsHeaderBinding;
import ui.binding.SettingsIconBindingImpl;
import ui.binding.SettingsItemBinding;
import settingsbinding.SettingsItemChildBinding;
import settingsbinding.SettingsItemGroupTitleBinding;
import settingsbinding.SettingsItemInfoBinding;
import ui.binding.SettingsNavigatorItemBindingImpl;
import ui.binding.SettingsSliderBindingImpl;
import ui.binding.SettingsSwitchBindingImpl;
import ui.binding.SettingsTitleBindingImpl;

import ru.zennomex.driver.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index. A missing key reads as 0, which sends
   * getDataBinder straight to return null.
   */
  public static final SparseIntArray layoutIds;

  static  {
    // Indexes 1 to 11 follow the order of these puts and are the switch cases below. A new layout
    // needs an entry here, a case there and a tag in SettingsLayoutTags.
    SparseIntArray tempArray = new SparseIntArray(11);
    tempArray.put(R.layout.settings_fragment_settings, 1);
    tempArray.put(R.layout.settings_item_child, 2);
    tempArray.put(R.layout.settings_item_group_title, 3);
    tempArray.put(R.layout.settings_item_info, 4);
    tempArray.put(R.layout.settings_item_navigator, 5);
    tempArray.put(R.layout.settings_item_parent, 6);
    tempArray.put(R.layout.settings_item_sample_with_subtitle, 7);
    tempArray.put(R.layout.settings_item_simple, 8);
    tempArray.put(R.layout.settings_item_slider, 9);
    tempArray.put(R.layout.settings_item_theme, 10);
    tempArray.put(R.layout.settings_item_with_drop_down, 11);
    layoutIds = tempArray;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four dependency mappers are added in this order, matching the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.core.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.core.databinding.DataBinderMapperImpl());
    result.add(new ru.zennomex.driver.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts not in the table read as 0 here and return null without their view being touched.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails for every one of the eleven layouts, before the switch is reached.
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.settings_item_slider reads as 9, and a view tagged
      // layout/settings_item_slider_0 gets a SettingsSliderBindingImpl. With any other non-null
      // tag, case 9 throws, so no case falls through to return null.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/settings_fragment_settings_0".equals(tag)) {
            return new SettingsFragmentSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment_settings is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/settings_item_child_0".equals(tag)) {
            return new SettingsItemChildBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_child is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/settings_item_group_title_0".equals(tag)) {
            return new SettingsItemGroupTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_group_title is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/settings_item_info_0".equals(tag)) {
            return new SettingsItemInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_info is invalid. Received: " + tag);
        }
        // From case 5 on, binding class names differ from layout names: navigator uses
        // SettingsNavigatorItemBindingImpl, parent SettingsSwitchBindingImpl, sample with subtitle
        // SettingsIconBindingImpl, simple SettingsTitleBindingImpl, theme SettingsItemBinding and
        // drop-down SettingsHeaderBinding.
        case  5: {
          if ("layout/settings_item_navigator_0".equals(tag)) {
            return new SettingsNavigatorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_navigator is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/settings_item_parent_0".equals(tag)) {
            return new SettingsSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_parent is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/settings_item_sample_with_subtitle_0".equals(tag)) {
            return new SettingsIconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_sample_with_subtitle is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/settings_item_simple_0".equals(tag)) {
            return new SettingsTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_simple is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/settings_item_slider_0".equals(tag)) {
            return new SettingsSliderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_slider is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/settings_item_theme_0".equals(tag)) {
            return new SettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_theme is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/settings_item_with_drop_down_0".equals(tag)) {
            return new SettingsHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_with_drop_down is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for a known layout, and the method still returns
      // null.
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
    // Null and unknown tags both give 0.
    Integer tmpVal = SettingsLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class SettingsLayoutTags {
    /**
     * Reverse table, from tag to layout resource id, filled once when the class is loaded. Its
     * eleven keys are the same strings the switch compares against.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(11);

    static  {
      tagToLayoutId.put("layout/settings_fragment_settings_0", R.layout.settings_fragment_settings);
      tagToLayoutId.put("layout/settings_item_child_0", R.layout.settings_item_child);
      tagToLayoutId.put("layout/settings_item_group_title_0", R.layout.settings_item_group_title);
      tagToLayoutId.put("layout/settings_item_info_0", R.layout.settings_item_info);
      tagToLayoutId.put("layout/settings_item_navigator_0", R.layout.settings_item_navigator);
      tagToLayoutId.put("layout/settings_item_parent_0", R.layout.settings_item_parent);
      tagToLayoutId.put("layout/settings_item_sample_with_subtitle_0", R.layout.settings_item_sample_with_subtitle);
      tagToLayoutId.put("layout/settings_item_simple_0", R.layout.settings_item_simple);
      tagToLayoutId.put("layout/settings_item_slider_0", R.layout.settings_item_slider);
      tagToLayoutId.put("layout/settings_item_theme_0", R.layout.settings_item_theme);
      tagToLayoutId.put("layout/settings_item_with_drop_down_0", R.layout.settings_item_with_drop_down);
    }
  }
}
