/*
 * A data-binding mapper for this module that lists no layouts of its own. Bindings are resolved
 * through the mappers that collectDependencies returns.
 */
package ru.zennomex.driver.common.location.impl;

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
     * Empty, so get returns its default 0 for any layout id while nothing adds to it.
     */
    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    public static class LayoutIds {
        /**
         * Empty, so getLayoutId returns 0 for every tag while the map stays empty.
         */
        public static final HashMap<String, Integer> idsByName = new HashMap(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the base adapters mapper and the core module's mapper, so the data-binding
        // runtime can consult them for layouts and variables.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new ru.zennomex.driver.core.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i) {
        // With an empty tag table the lookup gives 0, so the method returns null. It throws only
        // for a layout listed in the table whose first view has no tag.
        if (viewArr == null || viewArr.length == 0 || tagRequiredLayouts.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // Same check for a single root view. Here view is dereferenced only when the layout is in
        // the table.
        if (tagRequiredLayouts.get(i) <= 0 || view.getTag() != null) {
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
        if (tag == null) {
            return 0;
        }
        Integer num = (Integer) LayoutIds.idsByName.get(tag);
        return num != null ? num.intValue() : 0;
    }
}
