package androidx.camera.core;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (ParcelableParser's library-internal kinds): the datatransport event store's cursor
 * reader under its shortened name. d turns rows of (_id, backend_name, priority, extras) into
 * transport contexts; extras are Base64 text or null.
 */
public final class s0_2 {
    public static final db.m_2.b_2<Cursor, List<TransportContext>> d = cursor -> {
        List<TransportContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            String extras = cursor.getString(3);
            contexts.add(TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT))
                    .build());
        }
        return contexts;
    };

    private s0_2() {
    }
}
