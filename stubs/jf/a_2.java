package jf;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.AutoCrashlyticsReportEncoder;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

/**
 * Stand-in (ParcelableParser's library-internal kinds) for Crashlytics' report JSON transform
 * under its shortened name: a the report JSON encoder, a_3 the parser of one JSON object (f).
 */
public final class a_2 {
    public static final DataEncoder a = new JsonDataEncoderBuilder()
            .configureWith(AutoCrashlyticsReportEncoder.CONFIG)
            .ignoreNullValues(true)
            .build();

    private a_2() {
    }

    public interface a_3 {
        Object f(JsonReader reader) throws IOException;
    }
}
