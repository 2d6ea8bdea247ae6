package app.util2;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

public final class OptionMerger {
    // Copies the base options and lays the override options over them.
    public static Config mergeOptions(Config overrideOptions,
            Config baseOptions) {
        MutableOptionsBundle merged;
        // With both null, the shared empty bundle is returned without building a merge.
        if (overrideOptions == null && baseOptions == null) {
            return OptionsBundle.emptyBundle();
        }
        if (baseOptions != null) {
            merged = MutableOptionsBundle.from(baseOptions);
        } else {
            merged = MutableOptionsBundle.create();
        }
        // Override entries are written after the base copy, so they are laid last.
        if (overrideOptions != null) {
            for (Config.Option<?> option : overrideOptions.listOptions()) {
                merged.insertOption((Config.Option<Object>) option, overrideOptions.getOptionPriority(option),
                        overrideOptions.retrieveOption(option));
            }
        }
        return OptionsBundle.from(merged);
    }
}
