package app.insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import gf.s0_2;

import java.util.LinkedHashSet;

import mk.n_2;

import t11.a_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns window insets into container padding for the helper, with the keyboard taking priority at
 * the bottom. WindowInsets.Type needs API level 30.
 */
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
        // The set drops duplicate type flags before they are ORed into one mask.
        LinkedHashSet linkedHashSet = new LinkedHashSet(s0_2.H(3));
        n_2.U(insetTypes, linkedHashSet);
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
        // With no keyboard, the system bottom inset is used. For example, keyboard 0 and
        // navigation bar 48 gives 48, while keyboard 700 gives 700.
        if (i2 == 0) {
            i2 = insets.bottom;
        }
        helper.onInsetsChanged.invoke(new ContainerPadding(insets.left, insets.top, insets.right, i2, helper.extraBottom));
        // This stores the system bottom inset even while the keyboard is open.
        helper.lastInset = insets.bottom;

        // The insets are passed on unchanged.
        return windowInsets;
    }
}
