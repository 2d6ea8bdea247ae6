package app.util2;

public final class OptionMerger {
    // Copies the base options and lays the override options over them.
    public static androidx.camera.core.impl.o_2 mergeOptions(androidx.camera.core.impl.o_2 overrideOptions,
            androidx.camera.core.impl.o_2 baseOptions) {
        androidx.camera.core.impl.t_2 merged;
        // With both null, the shared u_2.t is returned without building a merge.
        if (overrideOptions == null && baseOptions == null) {
            return androidx.camera.core.impl.u_2.t;
        }
        if (baseOptions != null) {
            merged = androidx.camera.core.impl.t_2.B(baseOptions);
        } else {
            merged = androidx.camera.core.impl.t_2.A();
        }
        // Override entries are written after the base copy, so they are laid last.
        if (overrideOptions != null) {
            for (androidx.camera.core.impl.o_2.a_2 option : overrideOptions.c()) {
                merged.C(option, overrideOptions.e(option), overrideOptions.a(option));
            }
        }
        return androidx.camera.core.impl.u_2.z(merged);
    }
}
