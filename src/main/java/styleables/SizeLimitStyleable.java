package styleables;

import ru.zennomex.driver.R;

/**
 * The attributes ru.pelraro.libnotify.ui.views.FrameLayoutWithSizeLimit reads (res/values/attrs.xml):
 * index 0 is heightRatio, the frame's greatest height as a share of its parent's.
 */
public final class SizeLimitStyleable {
    public static final int[] ATTRS = R.styleable.FrameLayoutWithSizeLimit;

    private SizeLimitStyleable() {
    }
}
