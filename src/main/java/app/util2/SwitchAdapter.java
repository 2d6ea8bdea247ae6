/*
 * A second multi-interface implementation, in which the int kind picks the branch inside apply,
 * createExtractors, test and fromBundle. The remaining callbacks behave the same for every kind.
 * It covers database and cursor reads, an ID3 frame filter, JSON parsing into if_.q_2, extractor
 * creation, pairwise comparison of BlockState and Optional values, and rebuilding rating, device
 * and track-selection objects from bundles. It also reads the installer package of the running
 * app. INSTANCE and fetchContinuation are aliases of KIND_17 and KIND_18, not separate objects.
 */
package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import app.blocking2.BlockState;
import app.common.Optional;
import app.security2.ActivityTransitionMonitor;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import components.FirebaseCommonRegistrar;

import io.reactivex.functions.BiPredicate;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SwitchAdapter implements androidx.camera.core.impl.a0_2.a_2, androidx.arch.core.util.Function, db.m_2.b_2,
        Bundleable.Creator, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.extractor.ExtractorsFactory, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor, jf.a_2.a_3,
        SuccessContinuation, BiPredicate, OnFailureListener {
    /**
     * Kinds 3, 8 and 9 have no preset, although fromBundle handles 3 and createExtractors handles
     * 9; those need the public constructor.
     */
    public static final SwitchAdapter KIND_1 = new SwitchAdapter(1);
    public static final SwitchAdapter KIND_2 = new SwitchAdapter(2);
    public static final SwitchAdapter KIND_4 = new SwitchAdapter(4);
    public static final SwitchAdapter KIND_5 = new SwitchAdapter(5);
    public static final SwitchAdapter KIND_6 = new SwitchAdapter(6);
    public static final SwitchAdapter KIND_7 = new SwitchAdapter(7);
    public static final SwitchAdapter KIND_10 = new SwitchAdapter(10);
    public static final SwitchAdapter KIND_11 = new SwitchAdapter(11);
    public static final SwitchAdapter KIND_12 = new SwitchAdapter(12);
    public static final SwitchAdapter KIND_13 = new SwitchAdapter(13);
    public static final SwitchAdapter KIND_14 = new SwitchAdapter(14);
    public static final SwitchAdapter KIND_15 = new SwitchAdapter(15);
    public static final SwitchAdapter KIND_16 = new SwitchAdapter(16);
    public static final SwitchAdapter KIND_17 = new SwitchAdapter(17);
    public static final SwitchAdapter KIND_18 = new SwitchAdapter(18);
    public static final SwitchAdapter KIND_19 = new SwitchAdapter(19);
    /**
     * Both aliases share their targets by reference. INSTANCE takes the BlockState branch of test,
     * and fetchContinuation, with kind 18, takes the Optional branch.
     */
    public static final SwitchAdapter INSTANCE = KIND_17;
    public static final SwitchAdapter fetchContinuation = KIND_18;

    /**
     * Chooses the branch in apply, createExtractors, test and fromBundle.
     */
    public final int kind;

    public SwitchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 1 reads from a SupportSQLiteDatabase. Every other kind treats the argument as a Cursor and returns
        // column 0 of the next row as a Long, or null once no row is left.
        switch (kind) {
            case 1:
                return ((androidx.sqlite.db.SupportSQLiteDatabase) obj).isDatabaseIntegrityOk();
            default:
                Cursor cursor = (Cursor) obj;
                com.google.android.datatransport.Encoding encoding = db.m_2.f;
                // Each call advances the cursor by one row, so repeated calls walk the rows in
                // order until null marks the end.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
        }
    }

    // Accepts COMM and MLLT frames; with version 2 only the first three id characters are compared.
    @Override
    public final boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate predicate = tb.d_2.u;
        // For example, version 2 with ids 67, 79, 77 accepts any fourth value, while any other
        // version also needs the fourth id to be 77.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2));
    }

    /**
     * Calls a on the given c_2.a_2 object for every kind; any other argument type throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.c_2.a_2) obj).a();
    }

    @Override
    public final Object f(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.DataEncoder encoder = jf.a_2.a;
        // Consumes one JSON object and discards unknown keys with skipValue. A repeated key keeps
        // its last value, and a second "frames" array replaces the first list rather than
        // extending it.
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        if_.b0_2 frames = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = Integer.valueOf(jsonReader.nextInt());
                    break;
                // Each element is parsed by jf.a_2.a from the same reader, in order. An empty
                // array still yields a non-null frames value, so it counts as present.
                case "frames":
                    ArrayList frameList = new ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        frameList.add(jf.a_2.a(jsonReader));
                    }
                    jsonReader.endArray();
                    frames = new if_.b0_2<>(frameList);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Each absent required key adds its name to missing through j.f_2.a, and any non-empty
        // result throws IllegalStateException before an object is built.
        String missing = "";
        if (name == null) {
            missing = " name";
        }
        if (importance == null) {
            missing = j.f_2.a(missing, " importance");
        }
        if (frames == null) {
            missing = j.f_2.a(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(j.f_2.a("Missing required properties:", missing));
        }
        return new if_.q_2(name, importance, frames, null);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kind 9 delegates to nb.m_2.b, and every other kind returns one new Ac4Extractor in a
        // fresh array on each call.
        switch (kind) {
            case 9:
                return createKind9Extractors();
            default:
                return new Extractor[]{new Ac4Extractor()};
        }
    }

    private Extractor[] createKind9Extractors() {
        return nb.m_2.b();
    }

    @Override
    public final boolean test(Object obj, Object obj2) {
        // Kind 17 compares BlockState values and every other kind compares Optionals. Each
        // argument is first passed with its label to wk.j_2.e.
        switch (kind) {
            case 17:
                BlockState blockState = (BlockState) obj;
                BlockState blockState2 = (BlockState) obj2;
                wk.j_2.e(blockState, "prev");
                wk.j_2.e(blockState2, "next");
                // Two Blocked or two Unblocked states yield true whatever they carry, so only a
                // change of subtype between prev and next yields false.
                if ((blockState instanceof BlockState.Blocked && (blockState2 instanceof BlockState.Blocked)) ||
                        ((blockState instanceof BlockState.Unblocked) && (blockState2 instanceof BlockState.Unblocked))) {
                    return true;
                }
                return false;
            default:
                Optional optional = (Optional) obj;
                Optional optional2 = (Optional) obj2;
                wk.j_2.e(optional, "prev");
                wk.j_2.e(optional2, "curr");
                // A null previous value always yields true, whatever curr holds; otherwise
                // wk.j_2.a decides on the two values.
                Object value = optional.value;
                return value == null || wk.j_2.a(value, optional2.value);
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kinds 3, 4, 5, 6 and 12 have their own branches. Every other kind, including the presets
        // 1, 2 and 7, rebuilds a SelectionOverride.
        switch (kind) {
            case 3:
                // A missing key reads as 0, so an empty bundle yields DeviceInfo(0, 0, 0).
                return new com.google.android.exoplayer2.DeviceInfo(
                        bundle.getInt(com.google.android.exoplayer2.i_2.a(0), 0),
                        bundle.getInt(com.google.android.exoplayer2.i_2.a(1), 0),
                        bundle.getInt(com.google.android.exoplayer2.i_2.a(2), 0));
            case 4: {
                // Only a bundle written for type 0 is accepted.
                boolean valid = bundle.getInt(com.google.android.exoplayer2.o_2.a(0), -1) == 0;
                com.google.android.exoplayer2.util.Assertions.checkArgument(valid);
                // The boolean under key 1 decides the form: when it is false or absent, the
                // no-argument HeartRating is built and key 2 is never read.
                if (!bundle.getBoolean(com.google.android.exoplayer2.o_2.a(1), false)) {
                    return new com.google.android.exoplayer2.HeartRating();
                }
                return new com.google.android.exoplayer2.HeartRating(bundle.getBoolean(com.google.android.exoplayer2.o_2.a(2), false));
            }
            case 5:
                return PlaybackException.CREATOR.fromBundle(bundle);
            case 6: {
                // Only a bundle written for type 3 is accepted.
                boolean valid = bundle.getInt(com.google.android.exoplayer2.d0_2.a(0), -1) == 3;
                com.google.android.exoplayer2.util.Assertions.checkArgument(valid);
                // Same layout as the HeartRating branch: without a true boolean under key 1, the
                // no-argument ThumbRating is built.
                if (!bundle.getBoolean(com.google.android.exoplayer2.d0_2.a(1), false)) {
                    return new com.google.android.exoplayer2.ThumbRating();
                }
                return new com.google.android.exoplayer2.ThumbRating(bundle.getBoolean(com.google.android.exoplayer2.d0_2.a(2), false));
            }
            case 12: {
                // An absent long reads as 0 and the count defaults to -1. Each absent array
                // becomes an empty one, so the constructor never receives null arrays, and the URI
                // list is copied into a Uri array.
                long timeValue = bundle.getLong(ic.a_2.a_3.c(0));
                int count = bundle.getInt(ic.a_2.a_3.c(1), -1);
                ArrayList uriList = bundle.getParcelableArrayList(ic.a_2.a_3.c(2));
                int[] intValues = bundle.getIntArray(ic.a_2.a_3.c(3));
                long[] longValues = bundle.getLongArray(ic.a_2.a_3.c(4));
                long offset = bundle.getLong(ic.a_2.a_3.c(5));
                boolean flag = bundle.getBoolean(ic.a_2.a_3.c(6));
                return new ic.a_2.a_3(timeValue, count, intValues == null ? new int[0] : intValues,
                        uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                        longValues == null ? new long[0] : longValues, offset, flag);
            }
            default: {
                // groupIndex and type default to -1, so checkArgument throws
                // IllegalArgumentException when either is absent. requireNonNull throws
                // NullPointerException when the track array is missing.
                int groupIndex = bundle.getInt(tc.e_2.f_2.a(0), -1);
                int[] tracks = bundle.getIntArray(tc.e_2.f_2.a(1));
                int type = bundle.getInt(tc.e_2.f_2.a(2), -1);
                com.google.android.exoplayer2.util.Assertions.checkArgument(groupIndex >= 0 && type >= 0);
                Objects.requireNonNull(tracks);
                return new com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride(groupIndex, tracks, type);
            }
        }
    }

    /**
     * Passes the exception with its label to wk.j_2.e, and no other action follows for any kind.
     */
    @Override
    public final void onFailure(Exception exc) {
        List<Integer> list = ActivityTransitionMonitor.SUPPORTED_ACTIVITY_TYPES;
        wk.j_2.e(exc, "exception");
    }

    /**
     * Apart from the cast, which throws ClassCastException on another type, the result is ignored,
     * and an already completed Task with a null result is returned.
     */
    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 result = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        return Tasks.forResult(null);
    }

    /**
     * Asks the package manager which package installed this app. When none is recorded the result
     * is an empty string; otherwise the name goes through FirebaseCommonRegistrar.a.
     */
    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    /**
     * Casts the listener and takes no further action, whatever flags are passed.
     */
    @Override
    public final void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flags) {
        com.google.android.exoplayer2.analytics.AnalyticsListener listener = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;
    }

    /**
     * Passes this instance together with both arguments to nb.m_2.a and returns its result
     * unchanged.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return nb.m_2.a(this, uri, map);
    }
}
