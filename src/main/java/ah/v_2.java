/*
 * Defines a message type whose single shared default instance is built in the static block and
 * registered with the zzec base class. zzg answers the base class's numbered requests by returning
 * a marker byte, a schema from zzR that names b_2.class, a fresh instance, a j_2 created with 1,
 * or the default instance.
 */
package ah;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class v_2 extends zzec implements zzfm {
    private static final v_2 zza;
    private String zzf = "";
    private zzek zzg;
    private int zze;

    static {
        v_2 instance = new v_2();
        zza = instance;
        zzec.zzS(v_2.class, instance);
    }

    public v_2() {
        zzek list = zzec.zzO();
        this.zzg = list;
    }

    @Override
    public final Object zzg(int methodId, Object arg0, Object arg1) {
        // Request ids start at 1, so index is the id minus one; ids 2 and anything above 6 fall
        // through to null.
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", "", b_2.class};
            return zzec.zzR(zza, "", objects);
        } else if (index == 3) {
            return new v_2();
        } else {
            if (index == 4) {
                return new j_2(1);
            }
            if (index != 5) {
                return null;
            }
            return zza;
        }
    }

    /**
     * Returns the same object that zzg gives for request 6.
     */
    public static v_2 a() {
        return zza;
    }
}
