package app.viewstate;

import android.util.Range;

import app.util2.ComponentLookup;

import compat.RangeConfig;

public class RangeHolder {
    public final Range<Integer> range;

    public RangeHolder(ComponentLookup componentLookup) {
        RangeConfig rangeConfig = componentLookup.get(RangeConfig.class);
        // Without a registered RangeConfig the range stays null, so readers must handle null.
        if (rangeConfig == null) {
            this.range = null;
        } else {
            this.range = rangeConfig.range;
        }
    }
}
