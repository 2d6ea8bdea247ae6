/*
 * Builder-style zzdw subclass constructed over the instance returned by a0_2.a().
 */
package ah;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class z_2 extends zzdw implements zzfm {
    public z_2() {
        super(a0_2.a());
    }
}
