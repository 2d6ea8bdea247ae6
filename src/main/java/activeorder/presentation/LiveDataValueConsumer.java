/*
 * Consumer that writes each value it receives into a single LiveData. Kinds 0 and 1 go through the
 * setOptional extension, kind 2 passes the Optional to k as is, and any other kind passes an
 * UpdatePolygonListData to k.
 */
package activeorder.presentation;

import androidx.lifecycle.v_2;
import app.common.Optional;
import io.reactivex.functions.Consumer;
import app.livedata.LiveDataExtensionsKt;
import app.map.update.UpdatePolygonListData;

public final class LiveDataValueConsumer implements Consumer {
    public final int kind;
    public final v_2 liveData;

    public LiveDataValueConsumer(v_2 liveData, int i) {
        this.kind = i;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the stream emits something other than an
                // Optional; the default branch likewise requires UpdatePolygonListData.
                LiveDataExtensionsKt.setOptional(this.liveData, (Optional) obj);
                return;
            case 1:
                LiveDataExtensionsKt.setOptional(this.liveData, (Optional) obj);
                return;
            case 2:
                this.liveData.k((Optional) obj);
                return;
            default:
                this.liveData.k((UpdatePolygonListData) obj);
                return;
        }
    }
}
