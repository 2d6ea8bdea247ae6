/*
 * Resolves data-binding objects for this feature's one bound layout, dialog_motivation_changes.
 * Two tables hold that layout together. tagLayoutIds maps the root view's tag string to the layout
 * resource id, for getLayoutId. layoutIds maps the resource id to the local index 1, which
 * getDataBinder switches on. collectDependencies lists the mappers of the modules this one builds
 * on and adds the settings mapper by class name through util.MapperClasses.
 */
package ru.zennomex.driver.feature.activeorder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import databinding.DialogMotivationChangesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.zennomex.driver.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block below. Each layout gets a positive local index, because 0 is
     * what SparseIntArray.get returns for a missing id.
     */
    public static final SparseIntArray layoutIds;

    public static class ActiveOrderLayoutTags {
        /**
         * Keys are the exact tag strings that getDataBinder compares against, so a key and the
         * case label in getDataBinder must change together.
         */
        public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(1);

        static {
            tagLayoutIds.put("layout/dialog_motivation_changes_0", Integer.valueOf(R.layout.dialog_motivation_changes));
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.dialog_motivation_changes, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for six entries: five mappers are created directly and one is added by
        // class name.
        ArrayList result = new ArrayList(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.zennomex.driver.common.token.DataBinderMapperImpl());
        result.add(new ru.zennomex.driver.core.DataBinderMapperImpl());
        result.add(new ru.zennomex.driver.domain.DataBinderMapperImpl());
        result.add(new ru.zennomex.driver.feature.rejectreasons.DataBinderMapperImpl());
        // named by class (util.MapperClasses)
        util.MapperClasses.addByName(result, "ru.zennomex.driver.feature.settings.DataBinderMapperImpl");
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a resource id not listed in layoutIds, get returns 0 and this mapper returns null
        // without touching the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A known layout must have a tagged root view; an untagged one reaches the
        // RuntimeException in the else branch.
        Object tag = view.getTag();
        if (tag != null) {
            switch (localizedLayoutId) {
                case 1:
                    // Only the exact string stored in ActiveOrderLayoutTags is accepted. Any other
                    // non-null tag, such as a tag from another layout, leads to the
                    // IllegalArgumentException below, which includes the received tag.
                    if ("layout/dialog_motivation_changes_0".equals(tag)) {
                        return new DialogMotivationChangesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for dialog_motivation_changes is invalid. Received: ", tag));
                default:
                    return null;
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This module has no multi-root layouts. The method returns null unless the id is known
        // and the first view lacks a tag, and in that case it throws.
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
        // For example, "layout/dialog_motivation_changes_0" returns
        // R.layout.dialog_motivation_changes, while a null or unknown tag returns 0.
        if (tag == null || (tmpVal = ActiveOrderLayoutTags.tagLayoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
