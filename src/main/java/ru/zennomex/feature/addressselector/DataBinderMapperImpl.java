/*
 * Data binding mapper for a module that binds no layouts of its own: its layout tables are empty,
 * so lookups here return 0 or null and bindings are found through the three mappers listed by
 * collectDependencies.
 */
package ru.zennomex.feature.addressselector;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns 0 for every layout id.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new ru.zennomex.driver.core.DataBinderMapperImpl());
        arrayList.add(new ru.zennomex.driver.domain.DataBinderMapperImpl());
        return arrayList;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(0);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR._all (0) is named: the bound layouts' variables are set by their setters.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // With sKeys empty, every tag, including null, yields 0.
        if (tag == null || (tmpVal = LayoutIds.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Because the lookup is empty the first test holds and null is returned; the throw is
        // reached only for a layout id with a positive entry.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The null and empty checks come first so view[0] is never read from an empty array.
        if (view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
