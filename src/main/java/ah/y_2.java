/*
 * Defines a message type with five string fields and two w_2 fields, and one shared default
 * instance that the static block registers with zzec. Its getters never return null: the strings
 * start empty and the w_2 getters fall back to w_2.f(). zzg answers the base class's numbered
 * requests and hands out x_2 as the object for request 5.
 */
package ah;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class y_2 extends zzec implements zzfm {
    private static final y_2 zza;
    private int zze;
    private String zzf = "";
    private String zzg = "";
    private String zzh = "";
    private String zzi = "";
    private String zzj = "";
    private w_2 zzk;
    private w_2 zzl;

    static {
        y_2 instance = new y_2();
        zza = instance;
        zzec.zzS(y_2.class, instance);
    }

    /**
     * An unset zzl yields w_2.f() instead of null, so callers can chain calls on the result
     * without checking for null.
     */
    public final w_2 a() {
        w_2 value = this.zzl;
        return value == null ? w_2.f() : value;
    }

    /**
     * Same null fallback as a(), but for the zzk field.
     */
    public final w_2 b() {
        w_2 value = this.zzk;
        return value == null ? w_2.f() : value;
    }

    @Override
    public final Object zzg(int methodId, Object arg0, Object arg1) {
        // Request ids start at 1; index 0 returns 1, index 2 the schema, 3 a new instance, 4 an
        // x_2, 5 the default instance, and anything else null.
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", "", "", "", "", "", ""};
            return zzec.zzR(zza, "", objects);
        } else if (index == 3) {
            return new y_2();
        } else {
            if (index == 4) {
                return new x_2();
            }
            if (index != 5) {
                return null;
            }
            return zza;
        }
    }

    public final String zze() {
        return this.zzg;
    }

    public final String zzf() {
        return this.zzh;
    }

    public final String zzh() {
        return this.zzi;
    }

    public final String zzi() {
        return this.zzj;
    }

    public final String zzj() {
        return this.zzf;
    }

    /**
     * c() and d() both return the shared default instance, so either can seed an x_2.
     */
    public static y_2 c() {
        return zza;
    }

    public static y_2 d() {
        return zza;
    }
}
