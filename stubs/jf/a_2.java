package jf;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.AutoCrashlyticsReportEncoder;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

/**
 * Stand-in (ParcelableParser's library-internal kinds) for Crashlytics' report JSON transform
 * under its shortened name: a the report JSON encoder and
 * the reader of one stack frame, a_3 the parser of one JSON object (f).
 */
public final class a_2 {
    public static final DataEncoder a = new JsonDataEncoderBuilder()
            .configureWith(AutoCrashlyticsReportEncoder.CONFIG)
            .ignoreNullValues(true)
            .build();

    private a_2() {
    }

    /**
     * Reads one stack frame object, its keys named after the frame's fields as the encoder above
     * writes them. Unknown keys are skipped; the frame's builder reports missing required ones.
     */
    public static CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame a(JsonReader reader) throws IOException {
        CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame.Builder builder =
                CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame.builder();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "pc":
                    builder.setPc(reader.nextLong());
                    break;
                case "symbol":
                    builder.setSymbol(reader.nextString());
                    break;
                case "file":
                    builder.setFile(reader.nextString());
                    break;
                case "offset":
                    builder.setOffset(reader.nextLong());
                    break;
                case "importance":
                    builder.setImportance(reader.nextInt());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.build();
    }

    public interface a_3 {
        Object f(JsonReader reader) throws IOException;
    }
}
