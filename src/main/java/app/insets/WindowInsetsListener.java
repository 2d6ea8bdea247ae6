/*
 * Turns window insets into padding for a container. The display cutout, navigation bar and status
 * bar types are joined into one mask, and the combined insets for that mask are read. When the
 * keyboard (IME) is showing, its bottom inset replaces the combined bottom. The result and the
 * helper's extra bottom go to the helper's onInsetsChanged callback, and the insets are returned
 * unchanged.
 */
package app.insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import java.util.LinkedHashSet;

import t11.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final EdgeToEdgeHelper owner;

    public WindowInsetsListener(EdgeToEdgeHelper helper) {
        this.owner = helper;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        EdgeToEdgeHelper helper = this.owner;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
        Integer[] insetTypes = {WindowInsets.Type.displayCutout(), WindowInsets.Type.navigationBars(),
                WindowInsets.Type.statusBars()};
        Intrinsics.checkNotNullParameter(insetTypes, "elements");
        // The set holds three distinct type flags; OR-ing a repeated flag would not change the
        // mask anyway.
        LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(3));
        kotlin.collections.ArraysKt.toCollection(insetTypes, linkedHashSet);
        // Starts at 0 so the mask is exactly the union of the listed types.
        int i = 0;
        for (Object intValue : linkedHashSet) {
            i |= ((Number) intValue).intValue();
        }
        Insets insets = windowInsets.getInsets(i);
        Intrinsics.checkNotNullExpressionValue(insets, "windowInsets.getInsets(currentInsetTypeMask)");
        int i2 = windowInsets.getInsets(WindowInsets.Type.ime()).bottom;
        String j = Intrinsics.stringPlus("keyBoardBottomPadding ", Integer.valueOf(windowInsets.getInsets(WindowInsets.Type.ime()).bottom));
        a_2.a_3 logger = a_2.a;
        logger.a(j, new Object[0]);
        // An IME bottom of 0 means no keyboard, so the system-bar bottom is used. For example, IME
        // 0 with a navigation bar of 48 gives a bottom padding of 48, while IME 700 gives 700.
        if (i2 == 0) {
            i2 = insets.bottom;
        }
        helper.getOnInsetsChanged().invoke(new ContainerPadding(insets.left, insets.top, insets.right, i2, helper.getExtraBottom()));
        // Stores the combined bottom without the keyboard, so the saved value does not follow
        // keyboard height.
        helper.setLastInset(insets.bottom);

        // Returning the same insets passes them on unconsumed to the rest of the view tree.
        return windowInsets;
    }
}
