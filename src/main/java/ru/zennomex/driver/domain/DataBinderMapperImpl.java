/*
 * Maps data-binding layout ids and root-view tags to bindings for this module, but both lookup
 * tables start empty and nothing shown fills them. While they stay empty, no layout resolves to a
 * binding here. collectDependencies returns the base-adapters mapper so that its layouts are still
 * reachable through this module.
 */
package ru.zennomex.driver.domain;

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
     * Empty table from layout resource id to local index; SparseIntArray.get returns 0 for any key
     * it lacks.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static class DomainLayoutTags {
        public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // While layoutIds is empty this is 0 for every id, so the tag is never read and null is
        // returned.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This returns null for null or empty arrays, for ids not in layoutIds, or when the first
        // view has a tag. It throws only for a known id whose first view is untagged.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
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
        Integer tmpVal;
        // A null tag, or a tag absent from tagLayoutIds, yields 0 instead of throwing.
        if (tag == null || (tmpVal = DomainLayoutTags.tagLayoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
