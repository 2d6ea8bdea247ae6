/*
 * Maps this module's one layout, fragment_map_google_map, to its generated binding class for the
 * Android data binding framework. layoutIndexes turns a layout resource id into a local index: 1
 * for that layout, and 0 for any other, because SparseIntArray.get returns 0 for a missing key.
 * getDataBinder checks the root view's tag and then switches on that index. LayoutTagMap does the
 * reverse lookup, from a tag string to a layout id. collectDependencies names the mappers of other
 * modules so that the framework also consults them.
 */
package ru.zennomex.driver.map.google;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import app.binding3.MapViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.zennomex.driver.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIndexes = new SparseIntArray(1);

    public static class LayoutTagMap {
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(1);

        static {
            layoutIdsByTag.put("layout/fragment_map_google_map_0", R.layout.fragment_map_google_map);
        }
    }

    static {
        layoutIndexes.put(R.layout.fragment_map_google_map, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.zennomex.driver.common.token.DataBinderMapperImpl());
        result.add(new ru.zennomex.driver.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unregistered layout id gives 0, so the method skips every check and returns null,
        // leaving the layout to another mapper.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Only the exact tag "layout/fragment_map_google_map_0" is accepted; any other
                    // tag on this layout throws IllegalArgumentException instead of returning
                    // null.
                    if ("layout/fragment_map_google_map_0".equals(tag)) {
                        return new MapViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for fragment_map_google_map is invalid. Received: ", tag));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, for an unregistered layout, or when the first
        // view has a tag. It throws only when a registered layout's first view has no tag.
        if (views == null || views.length == 0 || layoutIndexes.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR._all (0) is named: the bound layouts' variables are set by their setters.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag returns 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }
}
