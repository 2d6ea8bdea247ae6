/*
 * Adapts a three-argument Kotlin function into an insets listener, giving it the padding recorded
 * when the listener was built along with each view and insets.
 */
package app.sheet2;

import android.graphics.Rect;
import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final kotlin.jvm.functions.Function3 block;
    public final Rect initialPadding;

    public InsetsPaddingListener(kotlin.jvm.functions.Function3 block, Rect initialPadding) {
        this.block = block;
        this.initialPadding = initialPadding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Whatever block returns is used as the resulting insets. A result of any other type fails
        // the cast.
        return (WindowInsetsCompat) block.invoke(view, insets, initialPadding);
    }
}
