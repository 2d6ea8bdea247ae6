package app.sheet2;

import android.graphics.Rect;
import android.view.View;

public final class InsetsPaddingListener implements v3.n_2 {
    public final kotlin.jvm.functions.Function3 block;
    public final Rect initialPadding;

    public InsetsPaddingListener(kotlin.jvm.functions.Function3 block, Rect initialPadding) {
        this.block = block;
        this.initialPadding = initialPadding;
    }

    @Override
    public final v3.g0_2 onApplyWindowInsets(View view, v3.g0_2 insets) {
        // Every dispatch gets the same initialPadding Rect, so block computes from the padding
        // captured at creation.
        return (v3.g0_2) block.invoke(view, insets, initialPadding);
    }
}
