/*
 * Sets enabled once, at construction, to whether MarkerLookup returns a non-null FeatureMarker.
 */
package app.viewstate;

import compat.FeatureMarker;
import compat.MarkerLookup;

public class ModuleAvailability {
    public final boolean enabled;

    public ModuleAvailability() {
        this.enabled = ((FeatureMarker) MarkerLookup.get(FeatureMarker.class)) != null;
    }
}
