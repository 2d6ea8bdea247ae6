package tb;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

/**
 * Stand-in (SwitchAdapter's library-internal kinds): the MP3 extractor's private ID3 frame filter
 * under its shortened name. u keeps the frames an MP3 reader uses: COMM and MLLT, and with
 * version 2 (three-character ids) "COM" and "MLL".
 */
public final class d_2 {
    public static final Id3Decoder.FramePredicate u = (version, id0, id1, id2, id3) ->
            (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || version == 2))
                    || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || version == 2));

    private d_2() {
    }
}
