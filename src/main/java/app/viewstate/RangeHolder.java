package app.viewstate;

import android.util.Range;

import androidx.camera.core.impl.Quirks;

import androidx.camera.core.internal.compat.quirk.AeFpsRangeQuirk;

public class RangeHolder {
    public final Range<Integer> range;

    public RangeHolder(Quirks componentLookup) {
        AeFpsRangeQuirk rangeConfig = componentLookup.get(AeFpsRangeQuirk.class);
        // Without a registered AeFpsRangeQuirk the range stays null, so readers must handle null.
        if (rangeConfig == null) {
            this.range = null;
        } else {
            this.range = rangeConfig.getTargetAeFpsRange();
        }
    }
}
