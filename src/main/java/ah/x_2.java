/*
 * Supplies the object y_2.zzg returns for request 5, built over y_2's default instance.
 */
package ah;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class x_2 extends zzdw implements zzfm {
    public x_2() {
        super(y_2.c());
    }
}
