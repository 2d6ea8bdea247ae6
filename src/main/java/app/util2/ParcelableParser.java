/*
 * One class implements many single-method callback interfaces, and the int kind picks the branch
 * inside apply, createExtractors and fromBundle. The other methods behave the same for every kind.
 * apply handles database objects, e ranks media codecs by name, f parses one JSON object into
 * if_.n_2, and fromBundle rebuilds playback-related objects from Bundle entries. Instances hold
 * only the final kind, so the preset constants can be reused freely.
 */
package app.util2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.camera.core.r0_2;
import androidx.camera.core.s0_2;
import androidx.camera.core.t0_2;

import app.events.DriverNotifier;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.BundleUtil;
import mediautil.MediaCodecUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ParcelableParser implements androidx.camera.core.impl.a0_2.a_2, androidx.arch.core.util.Function, com.google.android.datatransport.TransportScheduleCallback, db.m_2.b_2,
        Bundleable.Creator, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.extractor.ExtractorsFactory, MediaCodecUtil.f_2, jf.a_2.a_3, DriverNotifier.ExtrasWriter {
    /**
     * Preset instances for these kind values. createExtractors also handles kinds 11 and 12, which
     * have no preset here and need the public constructor.
     */
    public static final ParcelableParser KIND_0 = new ParcelableParser(0);
    public static final ParcelableParser KIND_1 = new ParcelableParser(1);
    public static final ParcelableParser KIND_2 = new ParcelableParser(2);
    public static final ParcelableParser KIND_3 = new ParcelableParser(3);
    public static final ParcelableParser KIND_4 = new ParcelableParser(4);
    public static final ParcelableParser KIND_5 = new ParcelableParser(5);
    public static final ParcelableParser KIND_6 = new ParcelableParser(6);
    public static final ParcelableParser KIND_10 = new ParcelableParser(10);
    public static final ParcelableParser KIND_13 = new ParcelableParser(13);
    public static final ParcelableParser KIND_14 = new ParcelableParser(14);
    public static final ParcelableParser KIND_15 = new ParcelableParser(15);
    public static final ParcelableParser KIND_16 = new ParcelableParser(16);
    public static final ParcelableParser KIND_17 = new ParcelableParser(17);
    public static final ParcelableParser KIND_18 = new ParcelableParser(18);
    public static final ParcelableParser KIND_19 = new ParcelableParser(19);

    /**
     * Selects the branch taken in apply, createExtractors and fromBundle; the other methods ignore
     * it.
     */
    public final int kind;

    public ParcelableParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 1 expects a SupportSQLiteDatabase, kind 3 an SQLiteDatabase and every other kind a
        // Cursor; an argument of the wrong type throws ClassCastException.
        switch (kind) {
            case 1:
                return ((androidx.sqlite.db.SupportSQLiteDatabase) obj).getPath();
            case 3: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                com.google.android.datatransport.Encoding encoding = db.m_2.f;
                // The join keeps only transport contexts with at least one event, and distinct
                // drops the duplicates one row per event would create. The resulting cursor and
                // s0_2.d go to db.m_2.z, whose result is returned as a List.
                return (List) db.m_2.z(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), s0_2.d);
            }
            default: {
                Cursor cursor = (Cursor) obj;
                com.google.android.datatransport.Encoding encoding = db.m_2.f;
                // getCount does not move the cursor, so a caller can still read from its current
                // position afterwards.
                if (cursor.getCount() > 0) {
                    return true;
                }
                return false;
            }
        }
    }

    public boolean b(androidx.camera.core.impl.a0_2.b_2 state) {
        return state.c && state.b;
    }

    // Software codecs rank first; the raw MTK audio decoder ranks last before API 26.
    @Override
    public final int e(Object obj) {
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.a;
        String name = codecInfo.name;
        // For example, "c2.android.aac.decoder" gives 1, "OMX.MTK.AUDIO.DECODER.RAW" gives -1 on
        // SDK 25 but 0 on SDK 26, and any other name gives 0.
        return (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) ? (com.google.android.exoplayer2.util.Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0 : 1;
    }

    @Override
    public final void fillExtras(Bundle bundle) {
        // Sets only this one key to true and leaves any other entries in the bundle untouched, for
        // every kind.
        bundle.putBoolean("extra_new_message", true);
    }

    @Override
    public final Object f(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.DataEncoder encoder = jf.a_2.a;
        // The reader must sit at the start of an object; the whole object is consumed, and keys
        // other than the four below are discarded with skipValue.
        jsonReader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            // If a key appears twice, the later value wins, because each case simply reassigns its
            // local.
            switch (nextName) {
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "size":
                    size = Long.valueOf(jsonReader.nextLong());
                    break;
                case "uuid":
                    // The uuid text is Base64-decoded and built with if_.a0_2.a as its charset. It
                    // stays optional and may be null in the result.
                    uuid = new String(Base64.decode(jsonReader.nextString(), 2), if_.a0_2.a);
                    break;
                case "baseAddress":
                    baseAddress = Long.valueOf(jsonReader.nextLong());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // baseAddress, size and name are required and uuid is not. Each absent one adds its name
        // to missing through j.f_2.a, and any non-empty result ends in IllegalStateException
        // before an object is built.
        String missing = "";
        if (baseAddress == null) {
            missing = " baseAddress";
        }
        if (size == null) {
            missing = j.f_2.a(missing, " size");
        }
        if (name == null) {
            missing = j.f_2.a(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(j.f_2.a("Missing required properties:", missing));
        }
        return new if_.n_2(baseAddress, size, name, uuid, null);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kind 11 yields one AmrExtractor, kind 12 one FragmentedMp4Extractor and every other kind
        // one AdtsExtractor. Each is built with argument 0 and returned in a fresh array on every
        // call.
        switch (kind) {
            case 11:
                return new Extractor[]{new AmrExtractor(0)};
            case 12:
                return new Extractor[]{new FragmentedMp4Extractor(0)};
            default:
                return new Extractor[]{new AdtsExtractor(0)};
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 5 delegates to ExoPlaybackException's creator. Kinds 6 to 9 and 15 rebuild objects
        // field by field, and every other kind, including the presets 0 to 4, reaches the default
        // that builds video.a_2.
        switch (kind) {
            case 5:
                return ExoPlaybackException.CREATOR.fromBundle(bundle);
            case 6: {
                // The id defaults to an empty string. Each optional sub-bundle falls back to a
                // static default field (g_2.f, r_2.X or e_2.g) when absent instead of being
                // parsed.
                String id = bundle.getString(com.google.android.exoplayer2.q_2.b(0), "");
                Objects.requireNonNull(id);
                Bundle configBundle = bundle.getBundle(com.google.android.exoplayer2.q_2.b(1));
                com.google.android.exoplayer2.q_2.g_2 config = configBundle == null
                        ? com.google.android.exoplayer2.q_2.g_2.f
                        : (com.google.android.exoplayer2.q_2.g_2) ((r4.d_2) com.google.android.exoplayer2.q_2.g_2.g)
                        .i(configBundle);
                Bundle metadataBundle = bundle.getBundle(com.google.android.exoplayer2.q_2.b(2));
                com.google.android.exoplayer2.r_2 metadata = metadataBundle == null ? com.google.android.exoplayer2.r_2.X
                        : (com.google.android.exoplayer2.r_2) ((t0_2) com.google.android.exoplayer2.r_2.Y)
                        .i(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(com.google.android.exoplayer2.q_2.b(3));
                com.google.android.exoplayer2.q_2.e_2 clipping = clippingBundle == null
                        ? com.google.android.exoplayer2.q_2.e_2.g
                        : (com.google.android.exoplayer2.q_2.e_2) ((r0_2) com.google.android.exoplayer2.q_2.d_2.f)
                        .i(clippingBundle);
                return new com.google.android.exoplayer2.q_2(id, clipping, null, config, metadata);
            }
            case 7: {
                PlaybackParameters defaultParameters = PlaybackParameters.DEFAULT;
                // Integer.toString(0, 36) and Integer.toString(1, 36) are "0" and "1". Each absent
                // key defaults to 1.0f, so an empty bundle gives speed 1.0 and pitch 1.0.
                float speed = bundle.getFloat(Integer.toString(0, 36), 1.0f);
                float pitch = bundle.getFloat(Integer.toString(1, 36), 1.0f);
                return new PlaybackParameters(speed, pitch);
            }
            case 8: {
                com.google.common.collect.q_2 windows = com.google.android.exoplayer2.e0_2.a(com.google.android.exoplayer2.e0_2.d_2.K,
                        BundleUtil.getBinder(bundle, com.google.android.exoplayer2.e0_2.s(0)));
                com.google.common.collect.q_2 periods = com.google.android.exoplayer2.e0_2.a(com.google.android.exoplayer2.e0_2.b_2.h,
                        BundleUtil.getBinder(bundle, com.google.android.exoplayer2.e0_2.s(1)));
                int[] intArray = bundle.getIntArray(com.google.android.exoplayer2.e0_2.s(2));
                if (intArray == null) {
                    // Without a stored order, fall back to the identity order.
                    int count = ((com.google.common.collect.h0_2) windows).d;
                    intArray = new int[count];
                    // For example, with a window count of 3 and no stored array, the loop fills
                    // {0, 1, 2}; with a count of 0 the array is empty. The count comes from field
                    // d after a cast to h0_2, so windows must be of that type.
                    for (int index = 0; index < count; index++) {
                        intArray[index] = index;
                    }
                }
                return new com.google.android.exoplayer2.e0_2.c_2(windows, periods, intArray);
            }
            case 9: {
                // Each of the four ints is read only if its key exists and otherwise gets a fixed
                // default: 0 for the first two and 1 for the last two.
                int contentType = bundle.containsKey(jb.d_2.b(0)) ? bundle.getInt(jb.d_2.b(0)) : 0;
                int flags = bundle.containsKey(jb.d_2.b(1)) ? bundle.getInt(jb.d_2.b(1)) : 0;
                int usage = bundle.containsKey(jb.d_2.b(2)) ? bundle.getInt(jb.d_2.b(2)) : 1;
                int capturePolicy = bundle.containsKey(jb.d_2.b(3)) ? bundle.getInt(jb.d_2.b(3)) : 1;
                return new jb.d_2(contentType, flags, usage, capturePolicy, null);
            }
            case 15: {
                tc.l_2 emptyOverrides = tc.l_2.b;
                Bundleable.Creator creator = tc.l_2.a_2.c;
                ArrayList bundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                com.google.common.collect.UnmodifiableListIterator<Object> emptyIterator = com.google.common.collect.q_2.b;
                // The parcelable list stored under key "0" goes through xc.b_2.b with the creator
                // tc.l_2.a_2.c, and each resulting override is then keyed by its TrackGroup field
                // a.
                List overrides = xc.b_2.b(creator, bundles, com.google.common.collect.h0_2.e);
                // Keys and values are stored alternately.
                Object[] keysAndValues = new Object[8];
                // entryCount counts pairs, so pair n occupies slots 2n and 2n + 1.
                int entryCount = 0;
                int index = 0;
                while (index < overrides.size()) {
                    tc.l_2.a_2 override = (tc.l_2.a_2) overrides.get(index);
                    TrackGroup group = override.a;
                    int nextCount = entryCount + 1;
                    int required = nextCount * 2;
                    // The array grows only when the next pair will not fit. With 8 slots the fifth
                    // pair needs 10, so the array is copied to the length that o_2.b_2.a returns
                    // for 8 and 10.
                    if (required > keysAndValues.length) {
                        keysAndValues = Arrays.copyOf(keysAndValues, com.google.common.collect.o_2.b_2.a(keysAndValues.length, required));
                    }
                    com.google.common.collect.h_2.a(group, override);
                    int slot = entryCount * 2;
                    keysAndValues[slot] = group;
                    keysAndValues[slot + 1] = override;
                    index++;
                    entryCount = nextCount;
                }
                // The pair count is passed along with the array because the array can hold
                // trailing slots that were never filled; with no overrides it is 0 and the array
                // is still 8 null slots.
                com.google.common.collect.i0_2<TrackGroup, tc.l_2.a_2> overrideMap = com.google.common.collect.i0_2.k(entryCount,
                        keysAndValues);
                return new tc.l_2(overrideMap);
            }
            default:
                // Each of the three ints is -1 when its key is absent, and getByteArray returns
                // null for an absent byte array.
                return new com.google.android.exoplayer2.video.a_2(bundle.getInt(com.google.android.exoplayer2.video.a_2.c(0), -1), bundle.getInt(com.google.android.exoplayer2.video.a_2.c(1), -1), bundle.getInt(com.google.android.exoplayer2.video.a_2.c(2), -1), bundle.getByteArray(com.google.android.exoplayer2.video.a_2.c(3)));
        }
    }

    /**
     * The exception is ignored for every kind, and no action follows.
     */
    @Override
    public final void onSchedule(Exception exc) {
    }

    /**
     * Calls c on the given c_2.a_2 object for every kind; any other argument type throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.c_2.a_2) obj).c();
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this instance together with both arguments to nb.m_2.a and returns its result
        // unchanged.
        return nb.m_2.a(this, uri, map);
    }
}
